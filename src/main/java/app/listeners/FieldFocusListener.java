/*
 * Handles focus changes for a bill line's name, rate and amount fields in Bill_Editing. The
 * handler checks nameField.hasFocus() and ignores which view fired. While the name field holds
 * focus, the invoice directory must exist and the stock name input must carry neither error, or
 * focus is sent back to that input. Once focus leaves the name field, a filled rate and name post
 * a TotalCalculator that fills the amount; a missing rate or name clears the amount instead.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lorlaria.tallydose.Bill_Editing;

import app.util.ViewStringHelper;

public final class FieldFocusListener implements View.OnFocusChangeListener {
    public final Bill_Editing activity;
    public final EditText nameField, rateField, amountField;

    public FieldFocusListener(Bill_Editing activity, EditText nameField, EditText rateField, EditText amountField) {
        this.activity = activity;
        this.nameField = nameField;
        this.rateField = rateField;
        this.amountField = amountField;
    }

    @Override
    public final void onFocusChange(View view, boolean b) {
        if (nameField.hasFocus()) {
            if (!activity.invoiceDir.exists()) {
                activity.stockNameInput.requestFocus();
                activity.stockNameInput.setError("Create Stock First");
            }
            // When the stock name input carries either message, it is set to the valid-item
            // message and takes focus back. The early return skips the rate and amount handling
            // below.
            if (activity.stockNameInput.getError() == "Enter Valid Stock Item" || activity.stockNameInput.getError() == "Create Stock First") {
                activity.stockNameInput.
                        setError("Enter Valid Stock Item");
                activity.stockNameInput.requestFocus();
                return;
            }
        }
        if (!nameField.hasFocus()) {
            if (!ViewStringHelper.isEditTextEmpty(rateField)) {
                if (!ViewStringHelper.isEditTextEmpty(nameField)) {
                    // The total is posted to the main looper, so it runs after this focus callback
                    // has finished rather than inside it.
                    Handler handler = new Handler(Looper.getMainLooper());
                    TotalCalculator r = new TotalCalculator(activity, nameField, rateField, amountField);
                    handler.post(r);

                } else {
                    // A rate with no name cannot be totalled, so the stale amount is cleared and
                    // the name field is flagged.
                    nameField.setError("Field Empty");
                    amountField.setText("");
                }
            } else {
                amountField.setText("");
            }
            if (rateField.hasFocus()) {
                rateField.setError(null);
            }
        }
        if (nameField.hasFocus()) {
            nameField.setError(null);
        }
    }
}
