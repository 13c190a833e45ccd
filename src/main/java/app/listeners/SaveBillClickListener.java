package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.R;
import com.lorlaria.tallydose.Start;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

// Handles clicking the "Save Bill" button
public final class SaveBillClickListener implements View.OnClickListener
{
    public final Bill_Editing activity;   // Reference to Bill_Editing activity

    /**
     * Writes each part of the bill as its own text file in invoiceDir, with one line per item row
     * for names, quantities, rates and values. An empty row field stops the save first; an
     * IOException deletes the files written so far.
     */
    @Override
    public final void onClick(final View v)
    {
        final Bill_Editing e = this.activity;

        // Proceed only if the stock name error and the input fields allow saving
        if (!"Enter Valid Stock Item".equals(String.valueOf(e.stockNameInput.getError()))
                && !"Create Stock First".equals(String.valueOf(e.stockNameInput.getError())) && !e.quantityEdit.getText().toString().isEmpty()
                && !e.rateEdit.getText().toString().isEmpty()
                && !e.totalValueEdit.getText().toString().isEmpty())
        {
            // An empty field in any row stops the save before the saved bill is taken apart
            for (int r = 0; r < e.itemsLayout.getChildCount(); r++)
            {
                for (int id : new int[]{R.id.sn, R.id.qu, R.id.br, R.id.tv})
                {
                    EditText field = e.itemsLayout.getChildAt(r).findViewById(id);
                    if (field.getText().toString().isEmpty())
                    {
                        field.setError(e.getString(R.string.efca));
                        return;
                    }
                }
            }

            // Reference to temporary invoice folder
            File tempInvoiceDir = new File(String.valueOf(e.invoiceDir));

            // Stock changes are reverted before anything is written and reapplied only after every
            // file is saved. Any return before that point leaves them reverted.
            e.revertStockChanges();

            boolean folderExists = tempInvoiceDir.exists(); // Check if folder exists

            // Create folder if not existing
            if (!folderExists)
            {
                // If mkdirs returns false, nothing is saved and no message is shown.
                folderExists = tempInvoiceDir.mkdirs();     // Try to create folder
            }

            // If folder creation was successful or already existing
            if (folderExists)
            {
                try
                {
                    File fileAlphaBillNum = new File(e.invoiceDir, "Bill_num.txt");   // File for bill number
                    // Opening the writer already creates or empties Bill_num.txt, even when the
                    // field turns out to be empty and the method returns below.
                    BufferedWriter billNumFile = new BufferedWriter(new FileWriter(fileAlphaBillNum, false));  // Writer for bill number

                    // Save bill number if not empty
                    if (!e.billNoEdit.getText().toString().isEmpty())
                    {
                        billNumFile.append(String.valueOf(e.billNoEdit.getText()));
                        billNumFile.close();

                        if (e.billNoEdit.hasFocus())
                        {
                            e.billNoEdit.setError(null);  // Clear error if field was highlighted
                        }
                    }
                    else
                    {
                        e.billNoEdit.setError("Enter Bill Number");  // Show error if empty
                        // Returning here skips applyStockChanges, so the changes reverted above
                        // stay reverted.
                        return;
                    }

                    // Save Date
                    File fileAlphaDate = new File(e.invoiceDir, "Date.txt");    // Date file
                    BufferedWriter f_boxDate = new BufferedWriter(new FileWriter(fileAlphaDate, false));  // Writer
                    f_boxDate.append(e.dateEdit.getText()); // Append date
                    f_boxDate.close(); // Close writer

                    // Save bill type
                    File fileType = new File(e.invoiceDir, "Type.txt");  // Type file
                    BufferedWriter f_boxT = new BufferedWriter(new FileWriter(fileType, false));    // Writer
                    f_boxT.append(e.billTypeInput.getText().toString());    // Append type
                    f_boxT.close();  // Close writer

                    // Loop through each item row and check if stock names are empty
                    for (int i = 0; i < e.itemsLayout.getChildCount(); i++)
                    {
                        // Every row reached adds one reporting unit to extraNames, in row order.
                        // The quantity loop relies on this order to pair units by index.
                        final View rowView = e.itemsLayout.getChildAt(i);
                        AutoCompleteTextView sn = rowView.findViewById(R.id.sn);

                        // Check if stock name is empty
                        if (sn.getText().toString().isEmpty())
                        {
                            // An empty stock name stops the save only if at least one file in
                            // invoiceDir was deleted. Otherwise the loop goes on with this row.
                            sn.setError(e.getString(R.string.in)); // Show error
                            boolean hasDeletedAny = false;   // Flag to track deletion

                            // Delete invoice directory files if empty stock name found
                            final String arrayOfString[] = e.invoiceDir.list();
                            if (arrayOfString != null)
                            {
                                for (String s : arrayOfString)
                                {
                                    File myFile = new File(e.invoiceDir, s);
                                    if (myFile.delete())
                                    {
                                        hasDeletedAny = true;
                                    }
                                }
                            }

                            // If deletion happened, remove directory too and exit
                            if (hasDeletedAny)
                            {
                                // File.delete on a folder succeeds only when it is empty. Either
                                // way the method returns here.
                                final boolean finishedDeleting = e.invoiceDir.delete();

                                // If deletion of folder successful, show toast
                                if (finishedDeleting)
                                {
                                    Toast.makeText(e, R.string.in, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                return;
                            }
                        }
                        else
                        {
                            e.pendingStockNames.add(sn.getText().toString());
                        }

                        // Prepare reference to reporting unit file
                        File tallyFile = new File(e.getFilesDir(), "Tally");
                        File stockRefFile = new File(tallyFile, "Stock");
                        File currentStockFile = new File(stockRefFile, String.valueOf(sn.getText()));
                        // Path is filesDir/Tally/Stock/<stock name>/Reporting_unit.txt. A missing
                        // file throws FileNotFoundException, and the IOException handler then
                        // deletes the invoice files.
                        File orderNumFile = new File(currentStockFile, "Reporting_unit.txt");

                        // Read reporting unit text
                        final BufferedReader br_ = new BufferedReader(new FileReader(orderNumFile));
                        String eachLine_;
                        StringBuilder builder_ = new StringBuilder();
                        // Lines are joined with no separator, so a unit file with two lines
                        // becomes one string.
                        while ((eachLine_ = br_.readLine()) != null)
                        {
                            builder_.append(eachLine_);     // Append line
                        }
                        br_.close();

                        // Add reporting unit name to extra names list
                        e.extraNames.add(builder_.toString());
                    }

                    // Save item names to file
                    for (int i = 0; i < e.pendingStockNames.size(); i++)
                    {
                        // Item_name.txt is replaced by the first name and appended to by the rest, so
                        // an earlier Item_name.txt in invoiceDir does not stay.
                        File file = new File(e.invoiceDir, "Item_name.txt");    // Item name file
                        BufferedWriter bw = new BufferedWriter(new FileWriter(file, i > 0));  // Writer
                        bw.append(e.pendingStockNames.get(i)); // Append name
                        bw.append("\n");  // New line
                        bw.close(); // Close writer
                    }

                    // Loop through each item row and check if quantities are empty
                    for (int f = 0; f < e.itemsLayout.getChildCount(); f++)
                    {
                        final View rowView = e.itemsLayout.getChildAt(f);
                        EditText qu = rowView.findViewById(R.id.qu);

                        // Check if quantity is empty
                        if (qu.getText().toString().isEmpty())
                        {
                            qu.setError(e.getString(R.string.invalqu)); // Show error
                            boolean hasDeletedAny = false;   // Flag for deletion

                            // Delete files in invoice directory if empty quantity found
                            final String arrayOfString[] = e.invoiceDir.list();
                            if (arrayOfString != null)
                            {
                                for (String s : arrayOfString)
                                {
                                    File myFile = new File(e.invoiceDir, s);
                                    if (myFile.delete())
                                    {
                                        hasDeletedAny = true;
                                    }
                                }
                            }

                            // If files deleted, remove folder too and exit
                            if (hasDeletedAny)
                            {
                                final boolean finishedDeleting = e.invoiceDir.delete();

                                // If deletion of folder successful, show toast
                                if (finishedDeleting)
                                {
                                    Toast.makeText(e, R.string.invalqu, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                return;
                            }
                        }
                        else
                        {
                            e.pendingQuantities.add(qu.getText().toString());
                        }
                    }

                    // Write pending quantities to file
                    for (int w = 0; w < e.pendingQuantities.size(); w++)
                    {
                        File file = new File(e.invoiceDir, "Quantity.txt"); // Quantity file
                        BufferedWriter bw = new BufferedWriter(new FileWriter(file, w > 0)); // Writer

                        int xInt;

                        // Parse quantity as integer
                        xInt = Integer.parseInt(e.pendingQuantities.get(w).replaceAll("[^0-9]", ""));
                        Integer x = (Integer) xInt; // Wrap quantity

                        String numX = String.valueOf(x);        // Convert quantity to string
                        // Units pair with quantities by position w. Having fewer units than
                        // quantities throws IndexOutOfBoundsException.
                        String stUnit = e.extraNames.get(w);    // Get reporting unit
                        // The unit follows the number with no space, so 12 and "Nos" are written
                        // as "12Nos".
                        bw.append(numX).append(stUnit);         // Save quantity and unit
                        bw.append("\n");    // New line
                        bw.close();  // Close writer
                    }

                    // Loop through each item row and check if rates are empty
                    for (int g = 0; g < e.itemsLayout.getChildCount(); g++)
                    {
                        final View rowView = e.itemsLayout.getChildAt(g);
                        EditText br = rowView.findViewById(R.id.br);

                        // Check if rate is empty
                        if (br.getText().toString().isEmpty())
                        {
                            br.setError(e.getString(R.string.invalbr)); // Show error
                            boolean hasDeletedAny = false;  // Flag

                            // Delete files in invoice directory if empty rate found
                            final String arrayOfString[] = e.invoiceDir.list();
                            if (arrayOfString != null)
                            {
                                for (String s : arrayOfString)
                                {
                                    File myFile = new File(e.invoiceDir, s);
                                    if (myFile.delete())
                                    {
                                        hasDeletedAny = true;
                                    }
                                }
                            }

                            // If files deleted, remove folder too and exit
                            if (hasDeletedAny)
                            {
                                final boolean finishedDeleting = e.invoiceDir.delete();

                                // If deletion of folder successful, show toast
                                if (finishedDeleting)
                                {
                                    Toast.makeText(e, R.string.invalbr, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                return;
                            }
                        }
                        else
                        {
                            e.pendingRates.add(br.getText().toString());
                        }
                    }

                    // Write pending rates to file
                    for (int y = 0; y < e.pendingRates.size(); y++)
                    {
                        File file = new File(e.invoiceDir, "Rate.txt"); // Rate file
                        BufferedWriter bw = new BufferedWriter(new FileWriter(file, y > 0)); // Writer

                        String rateText = e.pendingRates.get(y);    // Get rate
                        // Rates must be plain decimals because Float.parseFloat rejects commas.
                        // "%.2f" keeps two places, so "7.5" is written as "7.50".
                        Float rate = Float.parseFloat(rateText);    // Parse to float
                        bw.append(String.format(Locale.US, "%.2f", rate)); // Save rate
                        bw.append("\n");    // New line
                        bw.close();     // Close writer
                    }

                    // Loop through each item row and check if values are empty
                    for (int h = 0; h < e.itemsLayout.getChildCount(); h++)
                    {
                        final View rowView = e.itemsLayout.getChildAt(h);
                        EditText tv = rowView.findViewById(R.id.tv);

                        // Check if total value is empty
                        if (tv.getText().toString().isEmpty())
                        {
                            tv.setError(e.getString(R.string.invalva)); // Show error
                            boolean hasDeletedAny = false;  // Flag

                            // Delete files in invoice directory if empty total value found
                            final String arrayOfString[] = e.invoiceDir.list();
                            if (arrayOfString != null)
                            {
                                for (String s : arrayOfString)
                                {
                                    File myFile = new File(e.invoiceDir, s);
                                    if (myFile.delete())
                                    {
                                        hasDeletedAny = true;
                                    }
                                }
                            }

                            // If files deleted, remove folder too and exit
                            if (hasDeletedAny)
                            {
                                final boolean finishedDeleting = e.invoiceDir.delete();

                                // If deletion of folder successful, show toast
                                if (finishedDeleting)
                                {
                                    Toast.makeText(e, R.string.invalva, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                return;
                            }
                        }
                        else
                        {
                            // The value is formatted to two decimals here and again when written.
                            // For example, "99.999" is stored as "100.00".
                            float value = Float.parseFloat(tv.getText().toString());
                            String result = String.format(Locale.US, "%.2f", value);
                            e.pendingValues.add(result);
                        }
                    }

                    // Write pending values to file
                    for (int j = 0; j < e.pendingValues.size(); j++)
                    {
                        File file = new File(e.invoiceDir, "Value.txt");    // Value file
                        BufferedWriter bw = new BufferedWriter(new FileWriter(file, j > 0)); // Writer

                        String valueText = e.pendingValues.get(j);     // Get value
                        Float parsedValue = Float.parseFloat(valueText); // Parse float
                        bw.append(String.format(Locale.US, "%.2f", parsedValue)); // Save value
                        bw.append("\n");    // New line
                        bw.close(); // Close writer
                    }

                    // Write Bill Amount to file
                    File item_Name_ = new File(e.invoiceDir, "Bill_Amount.txt"); // Bill amount file
                    BufferedWriter amountWriter = new BufferedWriter(new FileWriter(item_Name_, false)); // Writer
                    // Commas are removed so the amount is stored as a plain number, e.g.
                    // "1,235.00" becomes "1235.00".
                    final String billAmount = e.valueEdit.getText().toString().replaceAll(",", "");
                    amountWriter.append(billAmount);   // Save bill amount
                    amountWriter.close();       // Close writer

                    // Save Round Off if switch is checked
                    if (e.reverseChargeSwitch.isChecked())
                    {
                        // Saved only when reverseChargeSwitch is checked. It copies the round-off
                        // text exactly as displayed, for example "0.44".
                        File roundOff_ = new File(e.invoiceDir, "Round_Off.txt"); // Round off file
                        BufferedWriter roundOffWriter = new BufferedWriter(new FileWriter(roundOff_, false)); // Writer
                        roundOffWriter.append(e.extraTextView.getText());    // Save round off amount
                        roundOffWriter.close();  // Close writer
                    }

                    // Save Bill Note if not empty
                    if (!e.text.getText().toString().isEmpty())
                    {
                        File note = new File(e.invoiceDir, "Bill_Note.txt"); // Bill note file
                        BufferedWriter noteWriter = new BufferedWriter(new FileWriter(note, false)); // Writer
                        noteWriter.append(e.text.getText()); // Save note
                        noteWriter.close(); // Close writer
                    }

                    // Save GST details if GST enabled
                    if (e.gstOn || e.igstOn)
                    {
                        // gstOn takes precedence, so when both flags are set only CGST and its
                        // value are written.
                        File File_gst = new File(e.invoiceDir, "GST.txt"); // GST file
                        File File_gst_val = new File(e.invoiceDir, "GST_value.txt"); // GST value file
                        // Without an append flag, FileWriter truncates, so GST.txt and
                        // GST_value.txt are replaced on each save.
                        BufferedWriter pr_gst = new BufferedWriter(new FileWriter(File_gst)); // GST writer
                        BufferedWriter pr_gstv = new BufferedWriter(new FileWriter(File_gst_val)); // GST value writer

                        // Save CGST if activated
                        if (e.gstOn)
                        {
                            pr_gst.append("CGST"); // Mark CGST
                            pr_gst.close();     // Close writer
                            pr_gstv.append(e.cgstValueView.getText().toString());    // Save CGST value
                            pr_gstv.close();   // Close writer
                        }
                        // Save IGST if activated
                        else if (e.igstOn)
                        {
                            pr_gst.append("IGST"); // Mark IGST
                            pr_gst.close();     // Close writer
                            pr_gstv.append(e.igstValueView.getText().toString());    // Save IGST value
                            pr_gstv.close();   // Close writer
                        }
                    }

                    // Apply pending stock changes
                    e.applyStockChanges();

                    // Show success message
                    Toast.makeText(e, R.string.ic, Toast.LENGTH_LONG).show();

                    // Navigate to the Start activity
                    Intent gg = new Intent(e, Start.class);
                    // Start opens only after every file is written and the stock changes are
                    // applied.
                    e.startActivity(gg);
                    e.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                }
                catch (final IOException e1)
                {
                    // Delete all files inside the invoice directory if an error happens during saving.

                    boolean hasDeletedAny = false;   // Track if something was deleted

                    // Deletes every file directly inside invoiceDir, including files from earlier
                    // saves, so a failed save leaves no partial bill files.
                    final String[] childFiles = e.invoiceDir.list();
                    if (childFiles != null)
                    {
                        for (String eachFileName : childFiles)
                        {
                            File toDelete = new File(e.invoiceDir, eachFileName);
                            if (toDelete.delete())
                            {
                                hasDeletedAny = true;
                            }
                        }
                    }

                    // After deleting all files, also delete the empty folder if possible
                    if (hasDeletedAny)
                    {
                        // The toast appears only when the folder itself was removed. A failure
                        // that deleted nothing shows no message.
                        boolean folderDeleted = e.invoiceDir.delete();
                        if (folderDeleted)
                        {
                            Toast.makeText(e, R.string.eoo, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    public SaveBillClickListener(final Bill_Editing activity)
    {
        this.activity = activity;
    }
}
