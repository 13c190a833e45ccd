/*
 * Handles a click that applies or clears GST mode on the bill editing screen, depending on the
 * switch state. In both branches, when the matching GST value view and the value field hold text,
 * the activity's grandTotal is subtracted from the comma-formatted value and the result is written
 * back in US format. grandTotal is then reset to zero, so a later click does not subtract it a
 * second time.
 */
package app.listeners;

import android.view.View;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.Bill_Editing;

import java.util.Locale;

public final class BillCheckClickListener implements View.OnClickListener {

    public final Bill_Editing activity;

    @Override
    public final void onClick(View v) {

        Bill_Editing activity = this.activity;

        // With the switch on, enableGstMode runs before the value adjustment and showConfirmDialog
        // runs after it.
        if(activity.gstSwitch.isChecked()) {
            activity.enableGstMode();
            // This runs only when an IGST amount is shown and a value is entered. For example,
            // "1,250.00" with grandTotal 250 becomes "1,000.00". Commas are stripped before
            // parsing.
            if (!ViewStringHelper.isTextViewEmpty(activity.igstValueView) && !ViewStringHelper.isEditTextEmpty(activity.valueEdit)) {
                double value = ViewStringHelper.parseReplacedDouble(activity.valueEdit, ",", "");
                double valueSubgstTotal = value - activity.grandTotal;
                String calVal = String.format(Locale.US, "%,.2f", valueSubgstTotal);
                activity.valueEdit.setText(calVal);
                activity.grandTotal = 0.0d;
            }
            activity.showConfirmDialog();
        } else {
            // With the switch off, the CGST and SGST label and value views are hidden, the switch
            // is forced unchecked and gstOn is cleared before the value adjustment.
            activity.cgstView.setVisibility(View.GONE);
            activity.cgstValueView.setVisibility(View.GONE);
            activity.sgstView.setVisibility(View.GONE);
            activity.sgstValueView.setVisibility(View.GONE);
            activity.gstSwitch.setChecked(false);
            activity.gstOn = false;
            // Unlike the switch-on branch, this test looks at cgstValueView. For example, value
            // "1,180.00" with grandTotal 180 becomes "1,000.00".
            if (!ViewStringHelper.isTextViewEmpty(activity.cgstValueView) && !ViewStringHelper.isEditTextEmpty(activity.valueEdit)) {
                double value = ViewStringHelper.parseReplacedDouble(activity.valueEdit, ",", "");
                double valueSubgstTotal = value - activity.grandTotal;
                String calVal = String.format(Locale.US, "%,.2f", valueSubgstTotal);
                activity.valueEdit.setText(calVal);
                activity.grandTotal = 0.0d;
            }
        }
    }

    public BillCheckClickListener(Bill_Editing activity) {
        this.activity = activity;
    }
}
