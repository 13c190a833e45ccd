/*
 * Handles taps on the round-off switch of the bill editor. Turning it on shows the round-off row
 * and asks through a dialog, whose OK goes to RoundOffClickListener. Turning it off acts only once
 * a round-off was applied: the total in valueEdit is recomputed from the item rows plus
 * grandTotal, or has roundOff subtracted, then the row is hidden and roundOff and roundOffApplied
 * are reset. Turning it off without an applied round-off changes nothing.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.R;

import java.util.Locale;

/**
 * Switching on shows the round-off field and a confirmation dialog. Switching off restores the
 * total and clears the round-off state.
 */
public final class RoundOffSwitchListener implements View.OnClickListener {
    public final Bill_Editing owner;

    @Override
    public final void onClick(View view) {
        Bill_Editing owner = this.owner;
        // The switch's state after the tap chooses the branch, so checked means it was just turned
        // on.
        if (owner.reverseChargeSwitch.isChecked()) {
            owner.switchLabelView.setVisibility(View.VISIBLE);
            owner.extraTextView.setVisibility(View.VISIBLE);
            // The round-off restarts at zero each time the field is shown.
            owner.roundOff = 0.0F;
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner);
            builder.setTitle(R.string.eroi);
            // OK is handled by RoundOffClickListener; cancel uses the shared CancelDialogListener.
            builder.setPositiveButton(R.string.ok, new RoundOffClickListener(owner));
            builder.setNegativeButton(R.string.cancle, CancelDialogListener.instance);
            builder.create().show();
        } else if (owner.roundOffApplied) {
            String total;
            // Text not starting with "-" rebuilds the total from the items, but only while
            // roundOff is below 50; at 50 or above the total is left as it is, yet the row is
            // still hidden and the state reset.
            if (!String.valueOf(owner.extraTextView.getText()).startsWith("-")) {
                if (owner.roundOff < 50.0F) {
                    // totalValueList is reused as scratch space, so it is emptied before summing.
                    if (!owner.totalValueList.isEmpty()) {
                        owner.totalValueList.clear();
                    }
                    double sum = 0.0;
                    // Re-add every item amount, stopping at the first invalid one
                    for (int i = 0; i < owner.itemsLayout.getChildCount(); i++) {
                        // Each row's amount field has the id tv.
                        EditText amountInput = owner.itemsLayout.getChildAt(i).findViewById(R.id.tv);
                        // An empty amount flags that row and drops the partial list. It returns
                        // early, so the round-off field stays visible and applied.
                        if (ViewStringHelper.isEditTextEmpty(amountInput)) {
                            amountInput.setError(owner.getString(R.string.invalva));
                            owner.totalValueList.clear();
                            return;
                        }
                        // The amount is parsed with commas stripped, so "1,200.50" counts as
                        // 1200.5.
                        owner.totalValueList.add(ViewStringHelper.parseReplacedDouble(amountInput, ",", ""));
                    }
                    for (int i = 0; i < owner.totalValueList.size(); i++) {
                        sum += owner.totalValueList.get(i);
                    }
                    owner.totalValueList.clear();
                    // The total is rebuilt from item amounts plus grandTotal, shown with
                    // grouping; e.g. 1234.5 gives "1,234.50".
                    double totalAmount = Double.parseDouble(String.valueOf(sum)) + owner.grandTotal;
                    total = String.format(Locale.US, "%,.2f", totalAmount);
                    owner.valueEdit.setText(total);
                }
            } else {
                // Commas are stripped first because the total is displayed with grouping
                // separators.
                float totalAmount = Float.parseFloat(owner.valueEdit.getText().toString().replaceAll(",", "")) - owner.roundOff;
                total = String.format(Locale.US, "%,.2f", totalAmount);
                owner.valueEdit.setText(total);
            }
            // Both branches end here: the round-off row is hidden and cleared, and the flag is
            // reset, so a later tap on starts fresh.
            owner.switchLabelView.setVisibility(View.GONE);
            owner.extraTextView.setVisibility(View.GONE);
            owner.extraTextView.setText("");
            owner.roundOff = 0.0F;
            owner.roundOffApplied = false;
        }
    }

    public RoundOffSwitchListener(Bill_Editing owner) {
        this.owner = owner;
    }
}
