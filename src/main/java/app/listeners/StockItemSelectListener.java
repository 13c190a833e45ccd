/*
 * Loads the stock item named in the search box into AlterStockFragment's edit form. It shows the
 * form, hides the panel, records the name as selectedStock and reads text files under
 * Tally/Stock/<name> in the app's files directory. Each file is copied into one view, and the unit
 * labels are built from the units just loaded. Hsn.txt may be absent; Gst.txt is read only when
 * Hsn.txt exists and is not empty. The first file that cannot be read stops loading with a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

import app.util.ViewStringHelper;

public final class StockItemSelectListener implements AdapterView.OnItemClickListener {
    public final AlterStockFragment fragment;

    public StockItemSelectListener(AlterStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.formLayout.setVisibility(View.VISIBLE);
        fragment.panel.setVisibility(View.GONE);
        // The name comes from the search box text, not from position or id, so the folder that is
        // opened depends on that text alone.
        fragment.selectedStock = fragment.stockSearch.getText().toString();
        // For the text "Rice" this resolves to Tally/Stock/Rice under the files directory.
        File folder = new File(fragment.requireContext().getFilesDir(), ViewStringHelper.newBuilderFrom("Tally/Stock/").append(fragment.stockSearch.getText().toString()).append("").toString());
        try {
            File fc;
            BufferedReader br;
            StringBuilder t=null;
            String s;
            fc = new File(folder, "Item_Name.txt");
            br = new BufferedReader(new FileReader(fc));
            t = new StringBuilder();
            // Lines are joined with no separator, so a file holding "12" and "5" on two lines
            // loads as "125". The same pattern repeats for each file below.
            while ((s = br.readLine()) != null) {
                t.append(s);
            }
            br.close();
            fragment.partyField.setText(t);
            fc = new File(folder, "Reporting_unit.txt");
            br = new BufferedReader(new FileReader(fc));
            t = new StringBuilder();
            while ((s = br.readLine()) != null) {
                t.append(s);
            }
            br.close();
            // Passing false sets the dropdown text without filtering, so no suggestion list opens
            // while loading.
            fragment.unitSpinner2.setText(t, false);
            fc = new File(folder, "Unit.txt");
            br = new BufferedReader(new FileReader(fc));
            t = new StringBuilder();
            while ((s = br.readLine()) != null) {
                t.append(s);
            }
            br.close();
            fragment.unitSpinner1.setText(t, false);
            fc = new File(folder, "Alternate_unit.txt");
            br = new BufferedReader(new FileReader(fc));
            t = new StringBuilder();
            while ((s = br.readLine()) != null) {
                t.append(s);
            }
            br.close();
            fragment.unitSpinner3.setText(t, false);
            fc = new File(folder, "Unit1.txt");
            br = new BufferedReader(new FileReader(fc));
            t = new StringBuilder();
            while ((s = br.readLine()) != null) {
                t.append(s);
            }
            br.close();
            fragment.quantityField.setText(t);
            fc = new File(folder, "Unit2.txt");
            br = new BufferedReader(new FileReader(fc));
            t = new StringBuilder();
            while ((s = br.readLine()) != null) {
                t.append(s);
            }
            br.close();
            fragment.rateField.setText(t);
            // These labels read the dropdowns, so they must come after Reporting_unit and
            // Alternate_unit are loaded. With "Box" and "Piece" they show "Box  =" and "Piece".
            fragment.equalsLabel.setText(fragment.unitSpinner2.getText() + "  =");
            fragment.resultLabel.setText(fragment.unitSpinner3.getText());
            fc = new File(folder, "Rate.txt");
            br = new BufferedReader(new FileReader(fc));
            t = new StringBuilder();
            while ((s = br.readLine()) != null) {
                t.append(s);
            }
            br.close();
            fragment.srField.setText(t);
            fc = new File(folder, "Quantity.txt");
            br = new BufferedReader(new FileReader(fc));
            t = new StringBuilder();
            while ((s = br.readLine()) != null) {
                t.append(s);
            }
            br.close();
            fragment.remarksField.setText(t);
            // With "Box" as the reporting unit this shows "Per. Box".
            fragment.perLabel.setText("Per. " + fragment.unitSpinner2.getText());
            fc = new File(folder, "Hsn.txt");
            // Hsn.txt is optional and its absence skips the GST fields. When it exists, the switch
            // is turned on and gstStatus set to "pass", even if the file is empty.
            if (fc.exists()) {
                fragment.gstSwitch.setChecked(true);
                fragment.gstStatus = "pass";
                StringBuilder tt = null;
                String ss;
                br = new BufferedReader(new FileReader(fc));
                tt = new StringBuilder();
                while ((ss = br.readLine()) != null) {
                    tt.append(ss);
                }
                br.close();
                // An empty Hsn.txt leaves the switch on and the status "pass" but does not touch
                // the HSN, GST or tax views.
                if (!tt.toString().isEmpty()) {
                    fc = new File(folder, "Gst.txt");
                    // When Hsn.txt has text, Gst.txt must exist too; if it does not, the
                    // IOException ends loading with the toast.
                    br = new BufferedReader(new FileReader(fc));
                    StringBuilder gst = new StringBuilder();
                    while ((ss = br.readLine()) != null) {
                        gst.append(ss);
                    }
                    br.close();
                    fragment.hsnField.setText(tt);
                    fragment.gpField.setText(gst);
                    // GST is split evenly into CGST and SGST: 18 gives 9.0 each and 5 gives 2.5.
                    // An empty text counts as 0, and a fraction is halved as it is.
                    float c = gst.toString().isEmpty() ? 0 : Float.parseFloat(gst.toString()) / 2;
                    // One decimal place: 18 gives "9.0" and 5 gives "2.5".
                    fragment.cgstView.setText(String.format(Locale.US, "%.1f", c));
                    fragment.sgstView.setText(String.format(Locale.US, "%.1f", c));
                }
            }
        } catch (IOException e) {
            // Views filled before the failing file keep their new text, and the form stays
            // visible.
            Toast.makeText(fragment.getContext(), R.string.fne, Toast.LENGTH_SHORT).show();
        }
    }
}
