/*
 * Splits a whole-number tax rate typed in the stock-altering fragment into two equal halves. Each
 * half is written, with one decimal, to the CGST and SGST views.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.ViewStringHelper;

import java.util.Locale;

public class HalfAmountWatcher implements TextWatcher {
    public final AlterStockFragment fragment;

    public HalfAmountWatcher(AlterStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty or non-positive input leaves both views unchanged. For example, 5 gives 2.5 in
        // each view and 18 gives 9.0; Locale.US keeps a dot as the decimal mark.
        if (!ViewStringHelper.isEditTextEmpty(fragment.gpField) && ViewStringHelper.parseIntText(fragment.gpField) > 0) {
            float half = (float) ViewStringHelper.parseIntText(fragment.gpField) / 2;
            String result = String.format(Locale.US, "%.1f", half);
            fragment.cgstView.setText(result);
            fragment.sgstView.setText(result);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
