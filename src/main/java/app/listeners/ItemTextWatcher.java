/*
 * Text watcher for a bill item's fields that acts only after an edit. It keeps the stock-name
 * error in place, sends focus to the second field while the first or second is empty, and
 * otherwise posts ProductTotalRunnable on the main looper to recompute the line.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.Bill_Editing;

public class ItemTextWatcher implements TextWatcher {
    public final EditText firstField;
    public final EditText secondField;
    public final EditText thirdField;
    public final Bill_Editing billEditor;

    public ItemTextWatcher(final Bill_Editing billEditor,
                           final EditText firstField,
                           final EditText secondField,
                           final EditText thirdField) {
        this.billEditor = billEditor;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // When the stock-name error is one of these two messages, it is reset to "Enter Valid
        // Stock Item" and focus goes back to that field, so the totals are not recomputed.
        if (billEditor.stockNameInput.getError() == "Enter Valid Stock Item" || billEditor.stockNameInput.getError() == "Create Stock First") {
            billEditor.stockNameInput.setError("Enter Valid Stock Item");
            billEditor.stockNameInput.requestFocus();
        } else if (ViewStringHelper.isEditTextEmpty(firstField) || ViewStringHelper.isEditTextEmpty(secondField)) {
            secondField.requestFocus();
        } else {
            // Posting delays the recompute until this callback has returned; note that the
            // runnable receives the fields in the order second, first, third.
            Handler refreshHandler = new Handler(Looper.getMainLooper());
            refreshHandler.post(new ProductTotalRunnable(this, secondField, firstField, thirdField));
        }
    }
}
