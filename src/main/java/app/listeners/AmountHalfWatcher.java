/*
 * Text watcher on a BillFragment input that writes half of contactField's whole-number value into
 * both subtotalLabel and totalLabel.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.ViewStringHelper;

import java.util.Locale;

/**
 * Shows half of the typed GST percent as the CGST and SGST shares.
 */
public final class AmountHalfWatcher implements TextWatcher {
    public final BillFragment fragment;

    public AmountHalfWatcher(BillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads fragment.contactField rather than the changed text s; for empty text, or a value
        // of zero or below, the labels keep their last value.
        if (!ViewStringHelper.isEditTextEmpty(fragment.contactField) && ViewStringHelper.parseIntText(fragment.contactField) > 0) {
            // Dividing by 2.0f keeps the half, shown with one decimal: 5 gives "2.5" and 18 gives
            // "9.0".
            String half = String.format(Locale.US, "%.1f", ViewStringHelper.parseIntText(fragment.contactField) / 2.0f);
            fragment.subtotalLabel.setText(half);
            fragment.totalLabel.setText(half);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
