/*
 * Keeps the IGST and GST switches on the bill editor exclusive and shows the tax rows that match
 * the IGST switch's new state. When a tax amount was on show and the value field has text,
 * grandTotal is first taken off that value.
 */
package app.listeners;

import android.view.View;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.Bill_Editing;

import java.util.Locale;

public final class BillToggleListener implements View.OnClickListener {
    public final Bill_Editing target;

    public BillToggleListener(Bill_Editing target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Bill_Editing activity = target;
        // Turning IGST on also forces GST off, and ends by asking for confirmation through
        // showConfirmDialog.
        if (activity.igstSwitch.isChecked()) {
            activity.igstSwitch.setChecked(true);
            activity.gstSwitch.setChecked(false);
            activity.igstOn = true;
            activity.gstOn = false;
            activity.cgstView.setVisibility(View.GONE);
            activity.cgstValueView.setVisibility(View.GONE);
            activity.sgstView.setVisibility(View.GONE);
            activity.sgstValueView.setVisibility(View.GONE);
            activity.igstView.setVisibility(View.VISIBLE);
            activity.igstValueView.setVisibility(View.VISIBLE);
            if (!ViewStringHelper.isTextViewEmpty(activity.cgstValueView) && !ViewStringHelper.isEditTextEmpty(activity.valueEdit)) {
                // Commas are removed before parsing: "1,180.00" with grandTotal 180 gives 1000.0,
                // which is written back as "1,000.00".
                double totalValue = ViewStringHelper.parseReplacedDouble(activity.valueEdit, ",", "") - activity.grandTotal;
                String formattedValue = String.format(Locale.US, "%,.2f", totalValue);
                activity.valueEdit.setText(formattedValue);
                // Zeroing grandTotal keeps a later toggle from subtracting the same amount a
                // second time.
                activity.grandTotal = 0.0;
            }
            activity.showConfirmDialog();
        } else {
            activity.igstView.setVisibility(View.GONE);
            activity.igstValueView.setVisibility(View.GONE);
            activity.igstSwitch.setChecked(false);
            activity.igstOn = false;
            if (!ViewStringHelper.isTextViewEmpty(activity.igstValueView) && !ViewStringHelper.isEditTextEmpty(activity.valueEdit)) {
                double total = ViewStringHelper.parseReplacedDouble(activity.valueEdit, ",", "") - activity.grandTotal;
                String formatted = String.format(Locale.US, "%,.2f", total);
                activity.valueEdit.setText(formatted);
                activity.grandTotal = 0.0;
            }
        }
    }
}
