/*
 * Saves the bill typed into a BillFragment as plain text files in billDir and advances the shared
 * bill counter kept under the app's files directory. run reads the header fields, then makes one
 * pass over the item rows for each column (name, quantity, rate, value), filling the form's lists
 * before writing each list one line per row to an appended file. A blank cell marks that field
 * with an error, empties and removes billDir, and stops the save once any file was removed. After
 * every file is written it calls the form's saveStockQuantities, resets the GST state and posts
 * two UI runnables on the main thread. An IOException or NumberFormatException anywhere removes
 * the bill folder the same way and shows an error toast.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

public final class BillSaveTask2 implements Runnable {
    /**
     * Form whose views and lists are read and filled; run checks it for null and calls
     * requireContext and getString on it.
     */
    public final BillFragment form;
    /**
     * Folder for this bill's files. run does not create it, so it must exist beforehand or the
     * first write throws an IOException and the catch runs.
     */
    public final File billDir;

    public BillSaveTask2(BillFragment form, File billDir) {
        this.form = form;
        this.billDir = billDir;
    }

    @Override
    public final void run() {
        BillFragment form = this.form;
        File billDir = this.billDir;
        Objects.requireNonNull(form);
        try {
            // The counter folder "Tally/Bill_No" is shared by all bills and is created on first
            // use.
            File billNumberDir = new File(form.requireContext().getFilesDir(), "Tally/Bill_No");
            boolean dirExists = billNumberDir.exists();
            if (!dirExists) {
                dirExists = billNumberDir.mkdirs();
            }
            // If mkdirs fails, the counter is not advanced, but the bill itself is still saved.
            if (dirExists) {
                File billNumberFile = new File(billNumberDir, "Bill_num.txt");
                BufferedWriter billNumberWriter = new BufferedWriter(new FileWriter(billNumberFile, false));
                // The counter is overwritten with billNumber + 1, so a billNumber of 41 stores
                // "42".
                billNumberWriter.append(String.valueOf(form.billNumber + 1L));
                billNumberWriter.close();
            }
            // The bill's own copy holds the number as typed in billNumberField, which can differ
            // from the counter.
            File billNumberFile2 = new File(billDir, "Bill_num.txt");
            BufferedWriter billNumberWriter2 = new BufferedWriter(new FileWriter(billNumberFile2, false));
            billNumberWriter2.append(String.valueOf(form.billNumberField.getText()));
            billNumberWriter2.close();
            File dateFile = new File(billDir, "Date.txt");
            BufferedWriter dateWriter = new BufferedWriter(new FileWriter(dateFile, false));
            dateWriter.append(form.dateField.getText());
            dateWriter.close();
            File typeFile = new File(billDir, "Type.txt");
            BufferedWriter typeWriter = new BufferedWriter(new FileWriter(typeFile, false));
            typeWriter.append(form.spinnerAutoComplete.getText());
            typeWriter.close();
            // stockFolders, unusedNames, quantities, rates and units are only appended to here, so
            // they are emptied first of anything a save that stopped early left in them.
            form.stockFolders.clear();
            form.unusedNames.clear();
            form.quantities.clear();
            form.rates.clear();
            form.units.clear();
            // The name from R.id.sn goes into stockFolders, and its stock item's reporting unit
            // goes into unusedNames at the same index, so both lists stay aligned with the rows.
            for (int i = 0; i < form.itemsLayout.getChildCount(); i++) {
                AutoCompleteTextView itemNameView = form.itemsLayout.getChildAt(i).findViewById(R.id.sn);
                if (!itemNameView.getText().toString().isEmpty()) {
                    form.stockFolders.add(itemNameView.getText().toString());
                } else {
                    itemNameView.setError(form.getString(R.string.in));
                    // Remove the partly written bill folder; if nothing was removed, go on
                    String[] files = billDir.list();
                    boolean fileDeleted = false;
                    if (files != null) {
                        for (String fileName : files) {
                            if (new File(billDir, fileName).delete()) {
                                fileDeleted = true;
                            }
                        }
                    }
                    if (fileDeleted) {
                        boolean dirDeleted = billDir.delete();
                        if (dirDeleted) {
                            Toast.makeText(form.requireContext(), R.string.in, Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                }
                // The typed name is used as a folder under Tally/Stock, so a name without a
                // Reporting_unit.txt there throws FileNotFoundException and the whole bill is
                // removed.
                File itemFolder = new File(form.requireContext().getFilesDir(), "Tally/Stock/" + itemNameView.getText());
                File unitFile = new File(itemFolder, "Reporting_unit.txt");
                BufferedReader unitReader = new BufferedReader(new FileReader(unitFile));
                // Lines are joined with no separator, so a unit file spread over several lines
                // becomes one string.
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String line = unitReader.readLine();
                    if (line == null) {
                        break;
                    }
                    sb.append(line);
                }
                unitReader.close();
                form.unusedNames.add(sb.toString());
            }
            for (int j = 0; j < form.stockFolders.size(); j++) {
                File itemNameFile = new File(billDir, "Item_name.txt");
                // Append mode adds one name per line across the loop's iterations.
                BufferedWriter itemNameWriter = new BufferedWriter(new FileWriter(itemNameFile, true));
                itemNameWriter.append(form.stockFolders.get(j));
                itemNameWriter.append("\n");
                itemNameWriter.close();
            }
            // Quantities come from R.id.qu in row order, so index l below pairs each quantity with
            // the unit read for the same row.
            for (int k = 0; k < form.itemsLayout.getChildCount(); k++) {
                EditText quantityView = form.itemsLayout.getChildAt(k).findViewById(R.id.qu);
                if (!quantityView.getText().toString().isEmpty()) {
                    form.quantities.add(quantityView.getText().toString());
                } else {
                    quantityView.setError(form.getString(R.string.invalqu));
                    String[] files = billDir.list();
                    boolean fileDeleted = false;
                    if (files != null) {
                        for (String fileName : files) {
                            if (new File(billDir, fileName).delete()) {
                                fileDeleted = true;
                            }
                        }
                    }
                    if (fileDeleted) {
                        boolean dirDeleted = billDir.delete();
                        if (dirDeleted) {
                            Toast.makeText(form.requireContext(), R.string.invalqu, Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                }
            }
            for (int l = 0; l < form.quantities.size(); l++) {
                File quantityFile = new File(billDir, "Quantity.txt");
                BufferedWriter quantityWriter = new BufferedWriter(new FileWriter(quantityFile, true));
                // The quantity is parsed as an int, with the unit right after it and no separator,
                // so "05" and "kg" give "5kg". Non-integer text throws NumberFormatException,
                // which removes the bill folder as an I/O failure does.
                quantityWriter.append(String.valueOf(Integer.parseInt(form.quantities.get(l)))).append(form.unusedNames.get(l));
                quantityWriter.append("\n");
                quantityWriter.close();
            }
            // Rates come from R.id.br in row order.
            for (int n = 0; n < form.itemsLayout.getChildCount(); n++) {
                EditText rateView = form.itemsLayout.getChildAt(n).findViewById(R.id.br);
                if (!rateView.getText().toString().isEmpty()) {
                    form.rates.add(rateView.getText().toString());
                } else {
                    rateView.setError(form.getString(R.string.invalbr));
                    String[] files = billDir.list();
                    boolean fileDeleted = false;
                    if (files != null) {
                        for (String fileName : files) {
                            if (new File(billDir, fileName).delete()) {
                                fileDeleted = true;
                            }
                        }
                    }
                    if (fileDeleted) {
                        boolean dirDeleted = billDir.delete();
                        if (dirDeleted) {
                            Toast.makeText(form.requireContext(), R.string.invalbr, Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                }
            }
            for (int i = 0; i < form.rates.size(); i++) {
                File rateFile = new File(billDir, "Rate.txt");
                BufferedWriter rateWriter = new BufferedWriter(new FileWriter(rateFile, true));
                // Each rate is written with two decimals and a dot whatever the device locale, so
                // "12" becomes "12.00".
                float rate = Float.parseFloat(form.rates.get(i));
                rateWriter.append(String.format(Locale.US, "%.2f", rate));
                rateWriter.append("\n");
                rateWriter.close();
            }
            // Values from R.id.tv are parsed while they are collected. Text with grouping commas,
            // such as "1,200", fails Float.parseFloat and ends in the catch.
            for (int i = 0; i < form.itemsLayout.getChildCount(); i++) {
                EditText valueView = form.itemsLayout.getChildAt(i).findViewById(R.id.tv);
                if (!valueView.getText().toString().isEmpty()) {
                    float value = Float.parseFloat(valueView.getText().toString());
                    final String formattedValue = String.format(Locale.US, "%.2f", value);
                    form.units.add(formattedValue);
                } else {
                    valueView.setError(form.getString(R.string.invalva));
                    String[] files = billDir.list();
                    boolean fileDeleted = false;
                    if (files != null) {
                        for (String fileName : files) {
                            if (new File(billDir, fileName).delete()) {
                                fileDeleted = true;
                            }
                        }
                    }
                    if (fileDeleted) {
                        boolean dirDeleted = billDir.delete();
                        if (dirDeleted) {
                            Toast.makeText(form.requireContext(), R.string.invalva, Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                }
            }
            for (int i = 0; i < form.units.size(); i++) {
                File valueFile = new File(billDir, "Value.txt");
                BufferedWriter valueWriter = new BufferedWriter(new FileWriter(valueFile, true));
                // The stored strings already have two decimals, so formatting them again leaves
                // "3.50" as "3.50".
                Float value = Float.parseFloat(form.units.get(i));
                valueWriter.append(String.format(Locale.US, "%.2f", value));
                valueWriter.append("\n");
                valueWriter.close();
            }
            File billAmountFile = new File(billDir, "Bill_Amount.txt");
            BufferedWriter billAmountWriter = new BufferedWriter(new FileWriter(billAmountFile, false));
            // Grouping commas are stripped from the total, so "1,150.00" is stored as "1150.00".
            billAmountWriter.append(form.totalField.getText().toString().replaceAll(",", ""));
            billAmountWriter.close();
            // Round_Off.txt exists only for bills saved with reverseChargeSwitch on, and it holds
            // the hint text exactly as shown.
            if (form.reverseChargeSwitch.isChecked()) {
                File roundOffFile = new File(billDir, "Round_Off.txt");
                BufferedWriter roundOffWriter = new BufferedWriter(new FileWriter(roundOffFile, false));
                roundOffWriter.append(form.reverseChargeHint.getText());
                roundOffWriter.close();
            }
            // Bill_Note.txt is written only when a remark was entered.
            if (!form.remarkField.getText().toString().isEmpty()) {
                File remarkFile = new File(billDir, "Bill_Note.txt");
                BufferedWriter remarkWriter = new BufferedWriter(new FileWriter(remarkFile, false));
                remarkWriter.append(form.remarkField.getText());
                remarkWriter.close();
            }
            // Both files are truncated before the branch. gstOn wins and writes CGST,
            // otherwise igstOn writes IGST.
            if (form.gstOn || form.igstOn) {
                File gstFile = new File(billDir, "GST.txt");
                File gstValueFile = new File(billDir, "GST_value.txt");
                BufferedWriter gstWriter = new BufferedWriter(new FileWriter(gstFile));
                BufferedWriter gstValueWriter = new BufferedWriter(new FileWriter(gstValueFile));
                if (form.gstOn) {
                    gstWriter.append("CGST");
                    gstWriter.close();
                    gstValueWriter.append(form.cgstValueLabel.getText().toString());
                    gstValueWriter.close();
                } else if (form.igstOn) {
                    gstWriter.append("IGST");
                    gstWriter.close();
                    gstValueWriter.append(form.igstValueLabel.getText().toString());
                    gstValueWriter.close();
                }
            }
            // Stock is adjusted only after every bill file is written, so a save that returns
            // early or fails before this point leaves stock quantities unchanged.
            form.saveStockQuantities();
            Toast.makeText(form.requireContext(), R.string.ic, Toast.LENGTH_SHORT).show();
            // The tax flags and both switches are cleared, so the next bill starts with no GST
            // chosen.
            form.gstOn = false;
            form.igstOn = false;
            form.gstSwitch.setChecked(false);
            form.igstSwitch.setChecked(false);
            form.addItemButton.setVisibility(View.GONE);
            form.gstLayout.setVisibility(View.GONE);
            // The handler uses the main looper, so both runnables run on the UI thread. The image
            // reset comes 3000 ms after the animation is posted.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new SaveAnimationRunnable(form));
            handler.postDelayed(new ImageClearRunnable(form), 3000L);
        } catch (IOException | NumberFormatException ioException) {
            // This is the same clean-up as for blank fields, but it deletes through
            // ViewStringHelper.deleteChildFile and shows its toast through showBillToast.
            String[] files = billDir.list();
            boolean fileDeleted = false;
            if (files != null) {
                for (String fileName : files) {
                    if (ViewStringHelper.deleteChildFile(billDir, fileName)) {
                        fileDeleted = true;
                    }
                }
            }
            // The eoo toast appears only when at least one file and then the folder itself were
            // removed.
            if (fileDeleted) {
                boolean dirDeleted = billDir.delete();
                if (dirDeleted) {
                    ViewStringHelper.showBillToast(form, R.string.eoo, Toast.LENGTH_SHORT);
                }
            }
        }
    }
}
