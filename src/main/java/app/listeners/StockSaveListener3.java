/*
 * Saves edits to an existing stock item shown in an AlterStockFragment. onClick checks the name,
 * the three unit drop-downs and the form's valid flag in that order, stopping at the first
 * failure, and then requires non-zero quantity and rate fields. It renames the item's folder under
 * Tally/Stock from selectedStock to the typed name, refusing a name another folder already has. It
 * then rewrites the item's text files from the form fields, clearing each field after its write.
 * Success posts a loading animation and, three seconds later, a search reset on the main thread;
 * I/O or number errors show the ecys toast.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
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

public final class StockSaveListener3 implements View.OnClickListener {
    public final AlterStockFragment form;

    public StockSaveListener3(AlterStockFragment form) {
        this.form = form;
    }


    @Override
    public final void onClick(View view) {
        // Only the name is trimmed, so a name made of spaces is rejected.
        if (form.partyField.getText().toString().trim().isEmpty()) {
            form.partyField.setError("Invalid Name");
        } else if (ViewStringHelper.isViewTextEmpty(form.unitSpinner1)) {
            form.unitSpinner1.showDropDown();
            Toast.makeText(form.requireContext(), R.string.eitf, Toast.LENGTH_SHORT).show();
        } else if (ViewStringHelper.isViewTextEmpty(form.unitSpinner2)) {
            form.unitSpinner2.showDropDown();
            Toast.makeText(form.requireContext(), R.string.eitf, Toast.LENGTH_SHORT).show();
        } else if (ViewStringHelper.isViewTextEmpty(form.unitSpinner3)){
            form.unitSpinner3.showDropDown();
            Toast.makeText(form.requireContext(), R.string.eitf, Toast.LENGTH_SHORT).show();
        } else if (!form.valid) {
            Toast.makeText(form.requireContext(), R.string.uacbs, Toast.LENGTH_SHORT).show();
        } else {
            // Blank fields count as 0, so leaving either quantityField or rateField empty shows
            // stockWarning and saves nothing.
            int totalQuantity = ViewStringHelper.isEditTextEmpty(form.quantityField) ? 0 : ViewStringHelper.parseIntText(form.quantityField);
            int rateValue = ViewStringHelper.isEditTextEmpty(form.rateField) ? 0 : ViewStringHelper.parseIntText(form.rateField);
            if (totalQuantity == 0 || rateValue == 0) {
                form.stockWarning.setVisibility(View.VISIBLE);
            } else {
                form.stockWarning.setVisibility(View.INVISIBLE);
                // srField is switched to decimal input, and its text is later parsed as a float.
                form.srField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // An empty field is set to "0"; a filled one keeps its value.
                if (ViewStringHelper.isEditTextEmpty(form.srField)) {
                    form.srField.setText("0");
                }
                if (ViewStringHelper.isEditTextEmpty(form.remarksField)) {
                    form.remarksField.setText("0");
                }
                // stockDirectory is the folder under the old name, selectedStock, and stockDir is
                // the target under the typed name. Appending "" leaves each path as it is.
                File stockDirectory = new File(form.requireContext().getFilesDir(), ViewStringHelper.appendTwoStrings(ViewStringHelper.newBuilderFrom("Tally/Stock/"), form.selectedStock, ""));
                form.stockDir = new File(form.requireContext().getFilesDir(), ViewStringHelper.newBuilderFrom("Tally/Stock/").append(form.partyField.getText()).append("").toString());
                String currentStock = form.selectedStock;
                // A changed name is first checked against the other folders; then the folder is
                // renamed (a no-op for the same name) and the files are written.
                if (!ViewStringHelper.editTextEquals(form.partyField, currentStock)) {
                    // Every existing folder name is compared with the typed name, and one match
                    // stops the save with an error on the field and the nae toast.
                    String[] stockDirectories = new File(form.requireContext().getFilesDir(), "Tally/Stock/").list();
                    for (int i = 0; ;i++) {
                        Objects.requireNonNull(stockDirectories);
                        if (i >= stockDirectories.length) {
                            break;
                        }
                        String element = stockDirectories[i];
                        if (ViewStringHelper.editTextEquals(form.partyField, element)) {
                            form.partyField.setError("Name already Exists");
                            Toast.makeText(form.requireContext(), R.string.nae, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // Every write below depends on renameTo succeeding; if it fails, no file is
                // written.
                if (stockDirectory.renameTo(form.stockDir)) {
                    try {
                        File itemNameFile = new File(form.stockDir, "Item_Name.txt");
                        // Each file is opened without append, so its old content is replaced by
                        // the field's current text.
                        BufferedWriter itemNameWriter = new BufferedWriter(new FileWriter(itemNameFile, false));
                        itemNameWriter.append(form.partyField.getText().toString());
                        itemNameWriter.close();
                        // Each field is cleared right after its file is written, so a failure
                        // part-way leaves earlier fields empty and later ones still filled.
                        form.partyField.setText("");
                        // BillSaveTask2 reads this file back and appends its text to each bill
                        // quantity for the item.
                        File unit2File = new File(form.stockDir, "Reporting_unit.txt");
                        BufferedWriter unit2Writer = new BufferedWriter(new FileWriter(unit2File, false));
                        unit2Writer.append(form.unitSpinner2.getText());
                        unit2Writer.close();
                        File unitFile = new File(form.stockDir, "Unit.txt");
                        BufferedWriter unitWriter = new BufferedWriter(new FileWriter(unitFile, false));
                        unitWriter.append(form.unitSpinner1.getText());
                        unitWriter.close();
                        File unit3File = new File(form.stockDir, "Alternate_unit.txt");
                        BufferedWriter unit3Writer = new BufferedWriter(new FileWriter(unit3File, false));
                        unit3Writer.append(form.unitSpinner3.getText());
                        unit3Writer.close();
                        // Unit1.txt takes quantityField and Unit2.txt takes rateField, the two
                        // values already checked to be non-zero.
                        File unit1File = new File(form.stockDir, "Unit1.txt");
                        BufferedWriter unit1Writer = new BufferedWriter(new FileWriter(unit1File, false));
                        unit1Writer.append(form.quantityField.getText());
                        unit1Writer.close();
                        form.quantityField.setText("");
                        File unit4File = new File(form.stockDir, "Unit2.txt");
                        BufferedWriter unit4Writer = new BufferedWriter(new FileWriter(unit4File, false));
                        unit4Writer.append(form.rateField.getText());
                        unit4Writer.close();
                        form.rateField.setText("");
                        // srField was set to "0" when empty, so Rate.txt is written here at least
                        // as "0.00".
                        if (!form.srField.getText().toString().isEmpty()) {
                            // This throws NumberFormatException on non-numeric text, which the
                            // handler below catches with the ecys toast. For example, "7.5" is
                            // stored as "7.50", always with a dot.
                            float rateValueFloat = Float.parseFloat(form.srField.getText().toString());
                            String formattedRate = String.format(Locale.US, "%.2f", rateValueFloat);
                            File rateFile = new File(form.stockDir, "Rate.txt");
                            BufferedWriter rateWriter = new BufferedWriter(new FileWriter(rateFile, false));
                            rateWriter.append(formattedRate);
                            rateWriter.close();
                            form.srField.setText("");
                        }
                        // remarksField holds at least "0" here, so the stored quantity is always
                        // read.
                        if (!form.remarksField.getText().toString().isEmpty()) {
                            File quantityFile = new File(form.stockDir, "Quantity.txt");
                            // Quantity.txt must already exist; otherwise the FileNotFoundException
                            // ends in the ecys toast.
                            BufferedReader quantityReader = new BufferedReader(new FileReader(quantityFile));
                            StringBuilder quantityBuilder = new StringBuilder();
                            for (; ; ) {
                                String line = quantityReader.readLine();
                                if (line == null) {
                                    break;
                                }
                                quantityBuilder.append(line);
                            }
                            // An empty Quantity.txt skips the quantity update. Any other content
                            // must parse as an int.
                            if (!quantityBuilder.toString().isEmpty()) {
                                int remainingQuantity = Integer.parseInt(quantityBuilder.toString());
                                // When the stored quantity is 0, the remarks text replaces both
                                // Quantity.txt and Cu_Quantity.txt as typed.
                                if (remainingQuantity == 0) {
                                    File updatedQuantityFile = new File(form.stockDir, "Quantity.txt");
                                    BufferedWriter updatedQuantityWriter = new BufferedWriter(new FileWriter(updatedQuantityFile, false));
                                    updatedQuantityWriter.append(form.remarksField.getText());
                                    updatedQuantityWriter.close();
                                    File updatedRemainingQuantityFile = new File(form.stockDir, "Cu_Quantity.txt");
                                    BufferedWriter updatedRemainingQuantityWriter = new BufferedWriter(new FileWriter(updatedRemainingQuantityFile, false));
                                    updatedRemainingQuantityWriter.append(form.remarksField.getText());
                                    updatedRemainingQuantityWriter.close();
                                    form.remarksField.setText("");
                                } else if (!form.remarksField.getText().toString().equals(quantityBuilder.toString())) {
                                    // remarksField must hold an integer here, so "2.5" ends in the
                                    // ecys toast.
                                    int quantityDifference = Integer.parseInt(form.remarksField.getText().toString()) - remainingQuantity;
                                    File remainingQuantityFile = new File(form.stockDir, "Cu_Quantity.txt");
                                    BufferedReader remainingQuantityReader = new BufferedReader(new FileReader(remainingQuantityFile));
                                    StringBuilder remainingQuantityBuilder = new StringBuilder();
                                    for (; ; ) {
                                        String remainingQuantityLine = remainingQuantityReader.readLine();
                                        if (remainingQuantityLine == null) {
                                            break;
                                        }
                                        remainingQuantityBuilder.append(remainingQuantityLine);
                                    }
                                    // An empty Cu_Quantity.txt leaves both quantity files and
                                    // remarksField unchanged.
                                    if (!remainingQuantityBuilder.toString().isEmpty()) {
                                        int remainingQuantityValue = Integer.parseInt(remainingQuantityBuilder.toString());
                                        BufferedWriter updatedRemainingQuantityWriter = new BufferedWriter(new FileWriter(remainingQuantityFile, false));
                                        updatedRemainingQuantityWriter.append(String.valueOf(remainingQuantityValue + quantityDifference));
                                        updatedRemainingQuantityWriter.close();
                                        File updatedQuantityFile = new File(form.stockDir, "Quantity.txt");
                                        BufferedWriter updatedQuantityWriter = new BufferedWriter(new FileWriter(updatedQuantityFile, false));
                                        updatedQuantityWriter.append(form.remarksField.getText());
                                        updatedQuantityWriter.close();
                                        form.remarksField.setText("");
                                    }
                                }
                            }
                        }
                        String gstStatus = form.gstStatus;
                        // The HSN and GST files are written only when gstStatus is exactly "pass".
                        // Any other value, null included, shows gde and turns gstSwitch off, and
                        // the save still finishes.
                        if (gstStatus != null && gstStatus.equals("pass")) {
                            File hsnFile = new File(form.stockDir, "Hsn.txt");
                            BufferedWriter hsnWriter = new BufferedWriter(new FileWriter(hsnFile, false));
                            hsnWriter.append(form.hsnField.getText());
                            hsnWriter.close();
                            File gstPercentageFile = new File(form.stockDir, "Gst.txt");
                            BufferedWriter gstPercentageWriter = new BufferedWriter(new FileWriter(gstPercentageFile, false));
                            gstPercentageWriter.append(form.gpField.getText());
                            gstPercentageWriter.close();
                        } else {
                            Toast.makeText(form.requireContext(), R.string.gde, Toast.LENGTH_SHORT).show();
                            form.gstSwitch.setChecked(false);
                        }
                        Toast.makeText(form.requireContext(), R.string.sic, Toast.LENGTH_SHORT).show();
                        // The main-looper handler runs both runnables on the UI thread, with the
                        // reset 3000 ms after the animation.
                        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
                        mainThreadHandler.post(new LoadingAnimator(form));
                        mainThreadHandler.postDelayed(new ResetSearchRunnable(form), 3000L);
                    } catch (IOException | NumberFormatException ioException) {
                        Toast.makeText(form.requireContext().getApplicationContext(), R.string.ecys, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
