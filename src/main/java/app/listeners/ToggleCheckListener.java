/*
 * Reacts to a tap on the bill fragment's GST switch, which has already changed its checked state
 * when this runs. Turning it off hides the CGST and SGST rows and clears gstOn. Turning it on sets
 * gstOn, switches IGST off, shows the CGST and SGST rows, hides the IGST rows and posts a
 * confirmation step to the main thread.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.util.ViewStringHelper;

import java.util.Locale;

public final class ToggleCheckListener implements View.OnClickListener {
    public final BillFragment fragment;

    public ToggleCheckListener(BillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
         BillFragment fragment = this.fragment;
        if (!fragment.gstSwitch.isChecked()) {
            fragment.cgstLabel.setVisibility(View.GONE);
            fragment.sgstLabel.setVisibility(View.GONE);
            fragment.cgstValueLabel.setVisibility(View.GONE);
            fragment.sgstValueLabel.setVisibility(View.GONE);
            fragment.gstSwitch.setChecked(false);
            fragment.gstOn = false;
            // Runs only when a CGST value is shown and the total is not empty.
            if (!ViewStringHelper.isTextViewEmpty(fragment.cgstValueLabel) && !ViewStringHelper.isEditTextEmpty(fragment.totalField)) {
                // Commas are stripped before parsing, and the result is written back with grouping
                // and two decimals. For example, a total of "1,180.00" with grandTotal 180 gives
                // "1,000.00", and grandTotal is then reset to 0.
                double diff = ViewStringHelper.parseReplacedDouble(fragment.totalField, ",", "") - fragment.grandTotal;
                String formattedDiff = String.format(Locale.US, "%,.2f", diff);
                fragment.totalField.setText(formattedDiff);
                fragment.grandTotal = 0;
            }
        } else {
            fragment.gstOn = true;
            fragment.igstOn = false;
            fragment.igstSwitch.setChecked(false);
            fragment.gstSwitch.setChecked(true);
            fragment.gstCalcLayout.setVisibility(View.VISIBLE);
            fragment.gstValueLayout.setVisibility(View.VISIBLE);
            fragment.cgstLabel.setVisibility(View.VISIBLE);
            fragment.sgstLabel.setVisibility(View.VISIBLE);
            fragment.cgstValueLabel.setVisibility(View.VISIBLE);
            fragment.sgstValueLabel.setVisibility(View.VISIBLE);
            fragment.igstLabel.setVisibility(View.GONE);
            fragment.igstValueLabel.setVisibility(View.GONE);
            // Runs only when an IGST value is shown, then subtracts grandTotal and resets it in
            // the same way as the off branch.
            if (!ViewStringHelper.isTextViewEmpty(fragment.igstValueLabel) && !ViewStringHelper.isEditTextEmpty(fragment.totalField)) {
                double diff = ViewStringHelper.parseReplacedDouble(fragment.totalField, ",", "") - fragment.grandTotal;
                String formattedDiff = String.format(Locale.US, "%,.2f", diff);
                fragment.totalField.setText(formattedDiff);
                fragment.grandTotal = 0;
            }
            (new Handler(Looper.getMainLooper())).post(new ConfirmDialogRunnable(fragment));
        }
    }
}
