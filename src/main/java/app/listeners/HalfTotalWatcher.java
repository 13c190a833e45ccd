/*
 * On each text change, reads the whole number in the create-stock fragment's second field, halves
 * it and shows the half, with one decimal, in both labels.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.ViewStringHelper;

import java.util.Locale;

public class HalfTotalWatcher implements TextWatcher {
    public final CreateStockFragment fragment;

    public HalfTotalWatcher(CreateStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing is written when the field is empty or its value is zero or less, so the labels
        // keep their older values. For example, 12 yields 6.0 in both labels, and Locale.US keeps
        // the decimal mark a dot.
        if (!ViewStringHelper.isEditTextEmpty(fragment.secondField) && ViewStringHelper.parseIntText(fragment.secondField) > 0) {
            float half = (float) ViewStringHelper.parseIntText(fragment.secondField) / 2;
            String result = String.format(Locale.US, "%.1f", half);
            fragment.firstLabel.setText(result);
            fragment.secondLabel.setText(result);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
