/*
 * Saves a new stock item for Bill_Editing when the dialog button is pressed. It validates the
 * inputs, creates filesDir/Tally/Stock/<name> and writes each value into its own text file there.
 * The checks run in order and any failure returns before anything is written: a blank name, a name
 * already used under Tally/Stock/, a zero CGST or SGST value, or equal main and alternate units.
 * The created folder is kept in activity.outputFile, which every later write uses.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Objects;

public final class StockSaveListener2 implements DialogInterface.OnClickListener {
    public final Bill_Editing activity;

    public StockSaveListener2(Bill_Editing activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bill_Editing activity = this.activity;
        // trim makes a name of only spaces count as blank, but the folder below uses the untrimmed
        // text, so "  Rice" keeps its leading spaces.
        if (activity.stockNameField.getText().toString().trim().isEmpty()) {
            activity.stockNameField.setError("Invalid Name");
            return;
        }
        File stockRoot = new File(activity.getFilesDir(), "Tally/Stock/");
        if (stockRoot.exists()) {
            String[] items = stockRoot.list();
            // File.list returns null when Tally/Stock/ is not a directory or cannot be read, and
            // requireNonNull then throws a NullPointerException.
            for (int index = 0; index < Objects.requireNonNull(items).length; index++) {
                if (ViewStringHelper.editTextEquals(activity.stockNameField, items[index])) {
                    activity.stockNameField.setError("Stock already Exists");
                    Toast.makeText(activity, R.string.sae, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        int integer = ViewStringHelper.parseIntText(activity.cgstEdit);
        int integer2 = ViewStringHelper.parseIntText(activity.sgstEdit);
        // Either value at zero stops the save, so CGST 9 with SGST 0 only makes unitView visible.
        if (integer == 0 || integer2 == 0) {
            activity.unitView.setVisibility(View.VISIBLE);
            return;
        }
        activity.unitView.setVisibility(View.INVISIBLE);
        String selectedUnit = activity.alternateUnitDropdown.getText().toString();
        String selectedToUnit = activity.unitDropdown.getText().toString();
        // Matching units return with no message; for example, Kg as both main and alternate unit
        // saves nothing.
        if (selectedToUnit.equals(selectedUnit)) {
            return;
        }
        activity.discountEdit.setInputType(8194);
        // An empty field is set to "0"; a filled one keeps its value.
        if (ViewStringHelper.isEditTextEmpty(activity.discountEdit)) {
            activity.discountEdit.setText("0");
        }
        // IGST gets the same "0" default, and its value is later written to both quantity files.
        if (ViewStringHelper.isEditTextEmpty(activity.igstEdit)) {
            activity.igstEdit.setText("0");
        }
        File unitDir = new File(activity.getFilesDir(), ViewStringHelper.newBuilderFrom("Tally/Stock/").append(activity.stockNameField.getText()).append("").toString());
        activity.outputFile = unitDir;
        boolean exists = unitDir.exists();
        // mkdirs also creates a missing Tally/Stock/ parent, and if it fails the method returns
        // with no message.
        if (!exists) {
            exists = activity.outputFile.mkdirs();
        }
        if (!exists) {
            return;
        }
        // Every file is opened with append false, so it is overwritten. The writes run in this
        // order, and an IOException stops them where it happens, shows the ecys toast and keeps
        // the files already written. A failure at Rate.txt, for instance, leaves the name, unit,
        // Unit1 and Unit2 files written and the CGST and SGST fields already cleared.
        try {
            File nameFile = new File(activity.outputFile, "Item_Name.txt");
            FileWriter fileWriter = new FileWriter(nameFile, false);
            BufferedWriter nameWriter = new BufferedWriter(fileWriter);
            String nameInput = activity.stockNameField.getText().toString();
            nameWriter.append(nameInput);
            nameWriter.close();
            // The reporting unit comes from reportingUnitDropdown, not from either dropdown compared
            // above.
            String reportingUnit = activity.reportingUnitDropdown.getText().toString();
            File reportingFile = new File(activity.outputFile, "Reporting_unit.txt");
            fileWriter = new FileWriter(reportingFile, false);
            nameWriter = new BufferedWriter(fileWriter);
            nameWriter.append(reportingUnit);
            nameWriter.close();

            String mainUnit = activity.unitDropdown.getText().toString();
            File mainUnitFile = new File(activity.outputFile, "Unit.txt");
            fileWriter = new FileWriter(mainUnitFile, false);
            nameWriter = new BufferedWriter(fileWriter);
            nameWriter.append(mainUnit);
            nameWriter.close();

            String alternateUnit = activity.alternateUnitDropdown.getText().toString();
            File alternateFile = new File(activity.outputFile, "Alternate_unit.txt");
            fileWriter = new FileWriter(alternateFile, false);
            nameWriter = new BufferedWriter(fileWriter);
            nameWriter.append(alternateUnit);
            nameWriter.close();

            // The CGST text goes to Unit1.txt and the field is then cleared, and SGST follows the
            // same pattern with Unit2.txt.
            File cgstFile = new File(activity.outputFile, "Unit1.txt");
            fileWriter = new FileWriter(cgstFile, false);
            nameWriter = new BufferedWriter(fileWriter);
            nameWriter.append(activity.cgstEdit.getText());
            nameWriter.close();
            activity.cgstEdit.setText("");

            File sgstFile = new File(activity.outputFile, "Unit2.txt");
            fileWriter = new FileWriter(sgstFile, false);
            nameWriter = new BufferedWriter(fileWriter);
            nameWriter.append(activity.sgstEdit.getText());
            nameWriter.close();
            activity.sgstEdit.setText("");

            // Rate.txt takes discountEdit, which holds "0" if it was left empty.
            File rateFile = new File(activity.outputFile, "Rate.txt");
            fileWriter = new FileWriter(rateFile, false);
            nameWriter = new BufferedWriter(fileWriter);
            nameWriter.append(activity.discountEdit.getText());
            nameWriter.close();

            File quantityFile = new File(activity.outputFile, "Quantity.txt");
            fileWriter = new FileWriter(quantityFile, false);
            nameWriter = new BufferedWriter(fileWriter);
            nameWriter.append(activity.igstEdit.getText());
            nameWriter.close();

            // Cu_Quantity.txt gets the same IGST text as Quantity.txt, so both start equal.
            File baseQuantityFile = new File(activity.outputFile, "Cu_Quantity.txt");
            fileWriter = new FileWriter(baseQuantityFile, false);
            nameWriter = new BufferedWriter(fileWriter);
            nameWriter.append(activity.igstEdit.getText());
            nameWriter.close();
            String premium = activity.folderName;
            // The null check comes first, so a missing folderName takes the else branch instead of
            // throwing. Only the value "pass" writes Hsn.txt and Gst.txt; any other value still
            // keeps the item, after the gde toast.
            if (premium != null && premium.equals("pass")) {
                File hsnFile = new File(activity.outputFile, "Hsn.txt");
                fileWriter = new FileWriter(hsnFile, false);
                nameWriter = new BufferedWriter(fileWriter);
                nameWriter.append(activity.hsnEdit.getText());
                nameWriter.close();

                File gstFile = new File(activity.outputFile, "Gst.txt");
                fileWriter = new FileWriter(gstFile, false);
                nameWriter = new BufferedWriter(fileWriter);
                nameWriter.append(activity.extraEdit.getText());
                nameWriter.close();
            } else {
                Toast.makeText(activity, R.string.gde, Toast.LENGTH_SHORT).show();
            }
            // These two steps run on every save that reaches here, whichever branch was taken
            // above.
            activity.lockSwitch.setChecked(false);
            Toast.makeText(activity, R.string.sic, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(activity, R.string.ecys, Toast.LENGTH_SHORT).show();
        }
    }
}
