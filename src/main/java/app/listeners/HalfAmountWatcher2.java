/*
 * Text watcher that halves the bill editor's extra charge and shows that half in both the header
 * and footer views whenever the watched text changes.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.Bill_Editing;

import java.util.Locale;

public class HalfAmountWatcher2 implements TextWatcher {
    public final Bill_Editing editing;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Reads extraEdit itself rather than the changed text. An empty field, or a value of zero
        // or less, leaves both views unchanged.
        if (!ViewStringHelper.isEditTextEmpty(editing.extraEdit)) {
            if (ViewStringHelper.parseIntText(editing.extraEdit) > 0) {
                float charge = ViewStringHelper.parseIntText(editing.extraEdit);
                // One decimal in US format: a charge of 15 shows "7.5" in each view.
                String half = String.format(Locale.US, "%.1f", charge / 2.0f);
                editing.headerView.setText(half);
                editing.footerView.setText(half);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public HalfAmountWatcher2(Bill_Editing editing) {
        this.editing = editing;
    }
}
