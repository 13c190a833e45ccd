/*
 * Runs when the GST dialog button is clicked. It first checks the bill rows in owner.itemsLayout.
 * If a GST mode is on, it works out each row's tax from the rate stored for that row's stock item
 * and shows the summed tax, either split as CGST and SGST or whole as IGST, and adds it into the
 * bill total. The owner's stockFolders, amounts, gstRates and totals lists are scratch space kept
 * in row order and cleared after use. A failed check or any exception turns GST off, hides the tax
 * labels and resets both modes.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import androidx.appcompat.app.AlertDialog.Builder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

public final class StockTotalClickListener implements DialogInterface.OnClickListener {
    /**
     * Fragment whose item rows, scratch lists, tax labels, switch and totals this listener reads
     * and changes.
     */
    public final BillFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int j) {
        BillFragment owner = this.owner;
        Objects.requireNonNull(owner);
        try {
            boolean flag = false;
            // flag ends true only when no row breaks the loop with an empty stock name, a flagged
            // stock error or an empty quantity, and at least one row has both a rate and an
            // amount. A row with a quantity but no rate or amount leaves flag as it was. With no
            // rows flag stays false and the error path runs.
            for(int f = 0; f < owner.itemsLayout.getChildCount() ; f++) {
                View view = owner.itemsLayout.getChildAt(f);
                AutoCompleteTextView stock = view.findViewById(R.id.sn);
                EditText quantity = view.findViewById(R.id.qu);
                EditText rate = view.findViewById(R.id.br);
                EditText amount = view.findViewById(R.id.tv);
                if (!stock.getText().toString().isEmpty()) {
                    if (stock.getError() != "Enter Valid Stock Item") {
                        if (!quantity.getText().toString().isEmpty()) {
                            if (!rate.getText().toString().isEmpty() && !amount.getText().toString().isEmpty()) {
                                flag = true;
                            }
                        } else {
                            flag = false;
                            break;
                        }
                    } else {
                        flag = false;
                        break;
                    }
                } else {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                // Runs only when one of the two modes is set. gstOn splits the tax into
                // CGST and SGST, while igstOn puts all of it in IGST.
                if (owner.gstOn | owner.igstOn) {
                    for (int f = 0; f < owner.itemsLayout.getChildCount(); f++) {
                        View view = owner.itemsLayout.getChildAt(f);
                        AutoCompleteTextView stock = view.findViewById(R.id.sn);
                        if (!stock.getText().toString().isEmpty()) {
                            // Stock names and amounts go into separate lists; an empty amount counts as
                            // 0, so both keep the row order.
                            owner.stockFolders.add(stock.getText().toString());
                        }
                        EditText amuont = view.findViewById(R.id.tv);
                        if (!amuont.getText().toString().isEmpty()) {
                            // Double.parseDouble throws NumberFormatException on non-numeric text,
                            // which lands in the outer catch.
                            owner.amounts.add(Double.parseDouble(amuont.getText().toString()));
                        } else {
                            owner.amounts.add(0.0);
                        }
                    }
                    // Each stock name maps to Tally/Stock/<name> in internal storage; exactly one
                    // rate is added per name, so gstRates lines up with amounts by index.
                    for (int h = 0; h < owner.stockFolders.size(); h++) {
                        File stockFile = new File(owner.requireContext().getFilesDir(),  "Tally/Stock/" + owner.stockFolders.get(h));
                        if (stockFile.exists()) {
                            File context = new File(stockFile, "Gst.txt");
                            if (context.exists()) {
                                try {
                                    BufferedReader reader = new BufferedReader(new FileReader(context));
                                    StringBuilder context1 = new StringBuilder();
                                    String line;
                                    while ((line = reader.readLine()) != null) context1.append(line);
                                    // The whole file is read as one integer percent; non-numeric
                                    // text throws NumberFormatException, which is not an
                                    // IOException and so reaches the outer catch and turns GST
                                    // off.
                                    owner.gstRates.add(Integer.parseInt(context1.toString()));
                                    reader.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    owner.gstRates.add(0);
                                }
                            } else {
                                Toast.makeText(owner.requireContext(), R.string.gdnf, Toast.LENGTH_SHORT).show();
                                // A row without a rate is taxed at 0, so later rates stay with their rows.
                                owner.gstRates.add(0);
                            }
                        } else {
                            // The error is set on the owner's item name field, not on this row's
                            // own stock view.
                            owner.itemNameField.setError("Enter Valid Stock Item");
                            owner.gstRates.add(0);
                        }
                    }
                    if (!owner.gstRates.isEmpty()) {
                        owner.stockFolders.clear();
                        // Per-row tax is amount × rate / 100: an amount of 200 at rate 18 gives
                        // 36.0.
                        for (int h = 0; h < owner.gstRates.size(); h++) {
                            int gstRate = owner.gstRates.get(h);
                            double amountValue = owner.amounts.get(h);
                            double gst = gstRate;
                            owner.totals.add((amountValue * gst) / 100);
                        }
                    }
                    if (!owner.totals.isEmpty()) {
                        for (int p = 0; p < owner.totals.size(); p++) {
                            // Adds onto whatever owner.grandTotal already holds; this method does
                            // not reset it.
                            owner.grandTotal += owner.totals.get(p);
                        }
                        // gstOn is tested first, so if both modes are set the tax is split. A
                        // grandTotal of 36 shows 18.00 as CGST and 18.00 as SGST, while IGST alone
                        // would show 36.00. The lists are cleared here so the next click starts
                        // empty.
                        if (owner.gstOn) {
                            String value = String.format(Locale.US, "%.2f", (owner.grandTotal / 2));
                            owner.cgstValueLabel.setText(value);
                            owner.sgstValueLabel.setText(value);
                            owner.totals.clear();
                            owner.gstRates.clear();
                            owner.amounts.clear();
                            owner.stockFolders.clear();
                        } else if (owner.igstOn) {
                            String value = String.format(Locale.US, "%.2f", owner.grandTotal);
                            owner.igstValueLabel.setText(value);
                            owner.totals.clear();
                            owner.gstRates.clear();
                            owner.amounts.clear();
                            owner.stockFolders.clear();
                        }
                        // The bill total is rewritten only when totalField already has text.
                        // amounts was just cleared, so it is refilled from the rows' amount
                        // fields, skipping empty ones.
                        if (!owner.totalField.getText().toString().isEmpty()) {
                            double amount;
                            for (int v = 0; v < owner.itemsLayout.getChildCount(); v++) {
                                View row = owner.itemsLayout.getChildAt(v);
                                EditText amt = row.findViewById(R.id.tv);
                                if (!amt.getText().toString().isEmpty()) {
                                    // Parsed as a float and then widened to double, so large
                                    // amounts or long fractions lose precision before they are
                                    // summed.
                                    amount = Float.parseFloat(amt.getText().toString());
                                    owner.amounts.add(amount);
                                }
                            }
                            double total = 0;
                            for (int am = 0; am < owner.amounts.size(); am++) {
                                total += owner.amounts.get(am);
                            }
                            owner.amounts.clear();
                            String s = String.valueOf(total);
                            total = owner.grandTotal + Double.parseDouble(s);
                            // With rows of 200 and 1000 and a tax of 36, the total is 1236, shown
                            // with grouping as 1,236.00.
                            String formatted = String.format(Locale.US, "%,.2f", total);
                            owner.totalField.setText(formatted);
                        }
                    }
                }
            } else {
                // The check failed, so the switch is turned off, all six tax labels are hidden and
                // both modes are reset before the next attempt.
                Toast.makeText(owner.requireContext(), R.string.eo, Toast.LENGTH_SHORT).show();
                owner.gstSwitch.setChecked(false);
                owner.cgstValueLabel.setVisibility(View.GONE);
                owner.sgstValueLabel.setVisibility(View.GONE);
                owner.igstValueLabel.setVisibility(View.GONE);
                owner.cgstLabel.setVisibility(View.GONE);
                owner.sgstLabel.setVisibility(View.GONE);
                owner.igstLabel.setVisibility(View.GONE);
                owner.gstOn = false;
                owner.igstOn = false;
                if (!owner.stockFolders.isEmpty()) owner.stockFolders.clear();
                if (!owner.amounts.isEmpty()) owner.amounts.clear();
                if (!owner.totals.isEmpty()) owner.totals.clear();
            }
        } catch (Exception e) {
            // Any exception, such as a number parse failure or a missing row view, shows an error
            // dialog whose OK dismisses the dialog that was clicked. The GST state is then reset
            // the same way as after a failed check.
            e.printStackTrace();
            androidx.appcompat.app.AlertDialog.Builder interactionDialog = new androidx.appcompat.app.AlertDialog.Builder(owner.requireContext());
            interactionDialog.setTitle(R.string.eg);
            interactionDialog.setPositiveButton(R.string.ok, new DismissDialogClickListener2(dialog));
            interactionDialog.create().show();
            owner.gstSwitch.setChecked(false);
            owner.cgstValueLabel.setVisibility(View.GONE);
            owner.sgstValueLabel.setVisibility(View.GONE);
            owner.igstValueLabel.setVisibility(View.GONE);
            owner.cgstLabel.setVisibility(View.GONE);
            owner.sgstLabel.setVisibility(View.GONE);
            owner.igstLabel.setVisibility(View.GONE);
            owner.gstOn = false;
            owner.igstOn = false;
            if (!owner.stockFolders.isEmpty()) owner.stockFolders.clear();
            if (!owner.amounts.isEmpty()) owner.amounts.clear();
            if (!owner.totals.isEmpty()) owner.totals.clear();
        }
    }

    public StockTotalClickListener(BillFragment owner) {
        this.owner = owner;
    }
}
