/*
 * Click listener for BillFragment's IGST switch. It keeps IGST and GST exclusive, swaps the
 * visible tax labels, and takes grandTotal off the total field when a tax amount was on show.
 * Unlike BillToggleListener, it also reveals both GST layouts and posts the confirm step rather
 * than calling it.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.util.ViewStringHelper;

import java.util.Locale;

public final class StockToggleListener implements View.OnClickListener {
    public final BillFragment target;

    public StockToggleListener(BillFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        BillFragment fragment = target;
        // Same exclusivity as BillToggleListener: IGST on forces GST off, clears gstOn and
        // shows only the IGST rows.
        if (fragment.igstSwitch.isChecked()) {
            fragment.igstSwitch.setChecked(true);
            fragment.gstSwitch.setChecked(false);
            fragment.igstOn = true;
            fragment.gstOn = false;
            // Both GST layouts are made visible, so the IGST labels appear even if those layouts
            // were hidden.
            fragment.gstCalcLayout.setVisibility(View.VISIBLE);
            fragment.gstValueLayout.setVisibility(View.VISIBLE);
            fragment.cgstLabel.setVisibility(View.GONE);
            fragment.sgstLabel.setVisibility(View.GONE);
            fragment.cgstValueLabel.setVisibility(View.GONE);
            fragment.sgstValueLabel.setVisibility(View.GONE);
            fragment.igstLabel.setVisibility(View.VISIBLE);
            fragment.igstValueLabel.setVisibility(View.VISIBLE);
            // This runs only when a CGST amount was shown and the total has text: "2,360.00" with
            // grandTotal 360 becomes "2,000.00".
            if (!ViewStringHelper.isTextViewEmpty(fragment.cgstValueLabel) && !ViewStringHelper.isEditTextEmpty(fragment.totalField)) {
                double parsedTotal = ViewStringHelper.parseReplacedDouble(fragment.totalField, ",", "");
                double discountedTotal = parsedTotal - fragment.grandTotal;
                String formattedTotal = String.format(Locale.US, "%,.2f", discountedTotal);
                fragment.totalField.setText(formattedTotal);
                // The reset keeps the same grandTotal from being subtracted again on the next
                // toggle.
                fragment.grandTotal = 0.0;
            }
            Handler handler = new Handler(Looper.getMainLooper());
            // ConfirmDialogRunnable is posted only when IGST turns on, and runs after this click returns.
            handler.post(new ConfirmDialogRunnable(fragment));
        } else {
            // Turning IGST off hides only the IGST labels; the CGST and SGST labels are not shown
            // again here.
            fragment.igstLabel.setVisibility(View.GONE);
            fragment.igstValueLabel.setVisibility(View.GONE);
            fragment.igstSwitch.setChecked(false);
            fragment.igstOn = false;
            // The same subtraction, but triggered by a non-empty IGST amount.
            if (!ViewStringHelper.isTextViewEmpty(fragment.igstValueLabel) && !ViewStringHelper.isEditTextEmpty(fragment.totalField)) {
                double parsedTotal = ViewStringHelper.parseReplacedDouble(fragment.totalField, ",", "");
                double discountedTotal = parsedTotal - fragment.grandTotal;
                String formattedTotal = String.format(Locale.US, "%,.2f", discountedTotal);
                fragment.totalField.setText(formattedTotal);
                fragment.grandTotal = 0.0;
            }
        }
    }
}
