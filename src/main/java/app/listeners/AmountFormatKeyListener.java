/*
 * Reformats the payment fragment's total amount field when Enter is pressed. Typed text becomes a
 * US-style amount with grouping commas and two decimals, and is read from and written back to the
 * fragment's totalAmount.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import java.util.Locale;
import java.util.Objects;

public final class AmountFormatKeyListener implements View.OnKeyListener {

    public final PaymentFragment fragment;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {

        PaymentFragment fragment = this.fragment;

        Objects.requireNonNull(fragment);

        // Enter on an empty field leaves it untouched.
        if(keyCode == KeyEvent.KEYCODE_ENTER && fragment.totalAmount.length() > 0) {
            // Parsing needs plain digits. Text that is already formatted, such as "1,234.50",
            // has its grouping commas removed first.
            double f = Double.parseDouble(String.valueOf(fragment.totalAmount.getText()).replace(",", ""));
            // For example, 1234.5 is written back as "1,234.50". Text that is not a number makes
            // parseDouble throw out of onKey.
            String s = String.format(Locale.US, "%,.2f", f);
            fragment.totalAmount.setText(s);
        }

        // Returning false leaves the key event unconsumed, so other handlers still see Enter.
        return false;
    }

    public AmountFormatKeyListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }
}
