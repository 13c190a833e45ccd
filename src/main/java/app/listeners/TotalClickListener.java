/*
 * Updates a BillFragment's displayed total when clicked, depending on the reverse-charge switch.
 * With the switch on, it shows the round-off label and hint and opens a dialog whose OK button is
 * handled by RoundAmountListener. With the switch off and a round-off applied, it either subtracts
 * roundOff from the total or rebuilds the total from the row values plus grandTotal. It then hides
 * and clears the hint.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.lorlaria.tallydose.R;

import java.util.Locale;

import app.util.ViewStringHelper;

public final class TotalClickListener implements View.OnClickListener {
    public final BillFragment form;

    public TotalClickListener(BillFragment form) {
        this.form = form;
    }

    @Override
    public final void onClick(View view) {
        if (form.reverseChargeSwitch.isChecked()) {
            form.reverseChargeLabel.setVisibility(View.VISIBLE);
            form.reverseChargeHint.setVisibility(View.VISIBLE);
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(form.requireContext());
            dialogBuilder.setTitle(R.string.eroi);
            dialogBuilder.setPositiveButton(R.string.ok, new RoundAmountListener(form));
            dialogBuilder.setNegativeButton(R.string.cancle, CancelDialogListener5.instance);
            dialogBuilder.create().show();
        } else {
            // Without a round-off applied the hint stays as it is.
            if (!form.roundOffApplied) {
                return;
            }
            // amounts is emptied first so values left by an interrupted pass are not added again.
            if (!form.amounts.isEmpty()) {
                form.amounts.clear();
            }
            // A hint starting with "-" subtracts roundOff, so "1,200.00" with a roundOff of 50
            // becomes "1,150.00".
            if (String.valueOf(form.reverseChargeHint.getText()).startsWith("-")) {
                float updatedTotal = Float.parseFloat(form.totalField.getText().toString().replaceAll(",", "")) - form.roundOff;
                form.totalField.setText(String.format(Locale.US, "%,.2f", updatedTotal));
            } else if (form.roundOff < 50.0f) {
                double roundOffAmount = 0.0;
                for (int i = 0; i < form.itemsLayout.getChildCount(); i++) {
                    final EditText valueField = form.itemsLayout.getChildAt(i).findViewById(R.id.tv);
                    // A blank row value is marked and the method stops, leaving the hint visible
                    // and the total unchanged.
                    if (ViewStringHelper.isEditTextEmpty(valueField)) {
                        valueField.setError(form.getString(R.string.invalva));
                        form.amounts.clear();
                        return;
                    } else {
                        double value = ViewStringHelper.parseReplacedDouble(valueField, ",", "");
                        form.amounts.add(value);
                    }
                }
                for (int j = 0; j < form.amounts.size(); j++) {
                    roundOffAmount += form.amounts.get(j);
                }
                form.amounts.clear();
                // Parsing the sum's own string gives back the same double.
                final double roundedAmount = Double.parseDouble(String.valueOf(roundOffAmount));
                roundOffAmount = form.grandTotal;
                roundOffAmount = roundedAmount + roundOffAmount;
                form.totalField.setText(String.format(Locale.US, "%,.2f", roundOffAmount));
            }
            // Clearing the hint means a later click no longer sees a leading "-".
            form.reverseChargeLabel.setVisibility(View.GONE);
            form.reverseChargeHint.setVisibility(View.GONE);
            form.reverseChargeHint.setText("");
        }
    }
}
