/*
 * Recomputes the tax lines of the bill being edited from the item rows in the activity's
 * itemsLayout, and writes the results back into the activity's views. It first checks every row;
 * if the check fails it switches GST off and empties the shared lists. Otherwise, when GST or IGST
 * is on, it collects each row's stock name and total value, reads each stock's percentage from its
 * Gst.txt, and turns these into per-row tax amounts that are summed and shown. The lists
 * pendingStockNames, totalValueList, indexList and amountList belong to the activity and are
 * shared by these steps. Any exception resets the same state and shows an error dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

public final class BillCalculator implements Runnable {
    public final Bill_Editing activity;
    /**
     * Only handed on to BillEditingDismissListener, for the OK button of the error dialog.
     */
    public final DialogInterface dialog;

    public BillCalculator(Bill_Editing activity, DialogInterface alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void run() {
        Bill_Editing activity = this.activity;

        try {
            // Set once a row has both rate and value; cleared by any row without a valid item or quantity
            boolean rowsValid = false;
            int i1;
            for (i1 = 0; i1 < activity.itemsLayout.getChildCount(); ++i1) {
                View lin = activity.itemsLayout.getChildAt(i1);
                AutoCompleteTextView stName = (AutoCompleteTextView) lin.findViewById(R.id.sn);
                EditText qua = (EditText) lin.findViewById(R.id.qu);
                EditText bRate = (EditText) lin.findViewById(R.id.br);
                EditText tVal = (EditText) lin.findViewById(R.id.tv);
                // A row fails when its stock name is empty, when it shows the "Enter Valid Stock
                // Item" error, or when it has no quantity; the break means no later row can set
                // the flag again.
                if (stName.getText().toString().isEmpty() || stName.getError() == "Enter Valid Stock Item" || qua.getText().toString().isEmpty()) {
                    rowsValid = false;
                    break;
                }
                // A row without rate or value leaves the flag unchanged, so when no row fails, one
                // complete row is enough: rows (complete, rateless) end with true.
                if (!bRate.getText().toString().isEmpty() && !tVal.getText().toString().isEmpty()) {
                    rowsValid = true;
                }
            }

            // The value 8 is View.GONE, so all six tax label and value views are hidden and both
            // tax modes are switched off, which leaves no old tax on screen.
            if (!rowsValid) {
                Toast.makeText(activity, R.string.eo, Toast.LENGTH_SHORT).show();
                activity.gstSwitch.setChecked(false);
                activity.cgstView.setVisibility(8);
                activity.sgstView.setVisibility(8);
                activity.cgstValueView.setVisibility(8);
                activity.sgstValueView.setVisibility(8);
                activity.igstView.setVisibility(8);
                activity.igstValueView.setVisibility(8);
                activity.gstOn = false;
                activity.igstOn = false;
                if (!activity.pendingStockNames.isEmpty()) {
                    activity.pendingStockNames.clear();
                }

                if (!activity.totalValueList.isEmpty()) {
                    activity.totalValueList.clear();
                }

                if (!activity.amountList.isEmpty()) {
                    activity.amountList.clear();
                }
                return;
            }

            // With valid rows but neither mode enabled there is nothing to compute, and the lists
            // are left as they are.
            if (!this.activity.gstOn & !this.activity.igstOn) {
                return;
            }

            int i;
            View gstLayout;
            // Both lists are refilled row by row, so index i in totalValueList matches index i in
            // pendingStockNames, and later in indexList.
            this.activity.pendingStockNames.clear();
            this.activity.totalValueList.clear();
            for (i = 0; i < this.activity.itemsLayout.getChildCount(); ++i) {
                gstLayout = this.activity.itemsLayout.getChildAt(i);
                AutoCompleteTextView stockName;
                if (!(stockName = (AutoCompleteTextView) gstLayout.findViewById(R.id.sn)).getText().toString().isEmpty()) {
                    this.activity.pendingStockNames.add(stockName.getText().toString());
                    EditText totalValue = (EditText) gstLayout.findViewById(R.id.tv);
                    if (!totalValue.getText().toString().isEmpty()) {
                        this.activity.totalValueList.add(Double.parseDouble(totalValue.getText().toString()));
                    } else {
                        // A named row with no value stops the whole run; whatever was collected
                        // stays in the lists until the next run clears them above.
                        totalValue.setError(activity.getString(R.string.invalva));
                        return;
                    }
                } else {
                    stockName.setError(activity.getString(R.string.in));
                    return;
                }
            }

            for (i = 0; i < this.activity.pendingStockNames.size(); ++i) {
                File stockDir;
                // Each stock has a folder named after it at Tally/Stock/<name> under the app's
                // files directory; a missing folder marks the shared stockNameInput field, not the
                // row's own field.
                if (!(stockDir = new File(this.activity.getFilesDir(), "Tally/Stock/" + (String) this.activity.pendingStockNames.get(i))).exists()) {
                    this.activity.stockNameInput.setError("Enter Valid Stock Item");
                    // A row without a rate is taxed at 0, so later rates stay with their rows.
                    this.activity.indexList.add(0);
                } else {
                    BufferedReader reader;
                    File gstFile = new File(stockDir, "Gst.txt");
                    // A missing rate file still adds a 0 entry, so indexList stays in step with
                    // totalValueList.
                    if (!gstFile.exists()) {
                        Toast.makeText(activity, R.string.gdnf, Toast.LENGTH_SHORT).show();
                        this.activity.indexList.add(0);
                    } else {
                        try {
                            // All lines of Gst.txt are joined with no separator and parsed as one
                            // whole-number percentage, such as 18; text that is not a number
                            // throws NumberFormatException, which reaches the outer catch.
                            reader = new BufferedReader(new FileReader(gstFile));
                            StringBuilder sb = new StringBuilder();

                            String lines;
                            while ((lines = reader.readLine()) != null) {
                                sb.append(lines);
                            }
                            reader.close();
                            this.activity.indexList.add(Integer.parseInt(sb.toString()));
                        } catch (IOException exIO) {
                            exIO.printStackTrace();
                            Toast.makeText(activity, R.string.eoo, Toast.LENGTH_SHORT).show();
                            this.activity.indexList.add(0);
                        }
                    }
                }
            }

            if (!this.activity.indexList.isEmpty()) {
                this.activity.pendingStockNames.clear();
                for (i = 0; i < this.activity.indexList.size(); ++i) {
                    int gval = (Integer) this.activity.indexList.get(i);
                    double tval = (Double) this.activity.totalValueList.get(i);
                    // A row's tax is its value times its percentage over 100: a total of 1000 at
                    // 18 gives 1000 * 18 / 100 = 180.0.
                    this.activity.amountList.add(tval * (double) gval / 100.0D);
                }
            }

            if (!this.activity.amountList.isEmpty()) {
                for (i = 0; i < this.activity.amountList.size(); ++i) {
                    // Amounts are added to the activity's grandTotal as it stands; this method
                    // never resets it, so the shown tax includes whatever it held before.
                    this.activity.grandTotal += (Double) this.activity.amountList.get(i);
                }

                String format;
                if (this.activity.gstOn) {
                    // GST splits the tax evenly into two parts, so a tax of 180 shows as 90.00 in
                    // both value views; Locale.US keeps the decimal separator a dot.
                    format = String.format(Locale.US, "%.2f", this.activity.grandTotal / 2.0D);
                    this.activity.cgstValueView.setText(format);
                    this.activity.sgstValueView.setText(format);
                    // One of these two branches always runs, because the method has already
                    // returned when both modes are off, so the lists are always emptied for the
                    // next run.
                    this.activity.amountList.clear();
                    this.activity.indexList.clear();
                    this.activity.totalValueList.clear();
                    this.activity.pendingStockNames.clear();
                } else if (this.activity.igstOn) {
                    // IGST shows the whole tax in a single view, such as 180.00.
                    format = String.format(Locale.US, "%.2f", this.activity.grandTotal);
                    this.activity.igstValueView.setText(format);
                    this.activity.amountList.clear();
                    this.activity.indexList.clear();
                    this.activity.totalValueList.clear();
                    this.activity.pendingStockNames.clear();
                }

                // The bill value is only rewritten when it already has text; it becomes the tax
                // total plus the sum of every row's value.
                if (!this.activity.valueEdit.getText().toString().isEmpty()) {
                    double extraTotal = 0.0D;
                    for (i = 0; i < this.activity.itemsLayout.getChildCount(); ++i) {
                        View ll = this.activity.itemsLayout.getChildAt(i);
                        EditText et = (EditText) ll.findViewById(R.id.tv);
                        // Each value is parsed with float precision and then widened to double, so
                        // it can differ slightly from the typed decimal before the two-place
                        // rounding below.
                        double b = Float.parseFloat(et.getText().toString());
                        this.activity.totalValueList.add(b);
                    }

                    for (i = 0; i < this.activity.totalValueList.size(); ++i) {
                        extraTotal += (Double) this.activity.totalValueList.get(i);
                    }

                    this.activity.totalValueList.clear();
                    double billTotal = this.activity.grandTotal + Double.parseDouble(String.valueOf(extraTotal));
                    // The comma flag adds grouping separators: a grandTotal of 180 plus row values
                    // of 1000 shows as 1,180.00.
                    format = String.format(Locale.US, "%,.2f", billTotal);
                    this.activity.valueEdit.setText(format);
                }
            }
        } catch (Exception ex) {
            // Any failure, such as an unparsable number or a row without the expected views, shows
            // a titled dialog and then applies the same reset as for invalid rows, and also clears
            // indexList.
            ex.printStackTrace();
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setTitle(R.string.eg);
            builder.setPositiveButton(R.string.ok, new BillEditingDismissListener(this.dialog));
            builder.create().show();
            this.activity.gstSwitch.setChecked(false);
            this.activity.cgstView.setVisibility(8);
            this.activity.sgstView.setVisibility(8);
            this.activity.cgstValueView.setVisibility(8);
            this.activity.sgstValueView.setVisibility(8);
            this.activity.igstView.setVisibility(8);
            this.activity.igstValueView.setVisibility(8);
            this.activity.gstOn = false;
            this.activity.igstOn = false;
            this.activity.indexList.clear();
            if (!this.activity.pendingStockNames.isEmpty()) {
                this.activity.pendingStockNames.clear();
            }

            if (!this.activity.totalValueList.isEmpty()) {
                this.activity.totalValueList.clear();
            }

            if (!this.activity.amountList.isEmpty()) {
                this.activity.amountList.clear();
            }
        }

    }
}
