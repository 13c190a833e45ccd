/*
 * Recomputes one stock row's amount as rate divided by an integer quantity and writes it to
 * resultField with two decimals. It then re-sums the amount field of every row in stockFragment's
 * itemsLayout and puts the total in stockFragment.totalField. The stockFragment.amounts list is
 * scratch space: one run fills it, sums it and clears it.
 */
package app.listeners;

import android.widget.EditText;

import app.util.ViewStringHelper;
import com.lorlaria.tallydose.R;

import java.util.Locale;
import java.util.Objects;

public final class AmountCalcRunnable implements Runnable {
    public final StockNameWatcher2 host;
    public final EditText rateField;
    public final EditText quantityField;
    public final EditText resultField;

    public AmountCalcRunnable(StockNameWatcher2 host, EditText rateField,
                              EditText quantityField, EditText resultField) {
        this.host = host;
        this.rateField = rateField;
        this.quantityField = quantityField;
        this.resultField = resultField;
    }

    @Override
    public final void run() {
        StockNameWatcher2 host = this.host;
        EditText rateInput = this.rateField;
        EditText quantityInput = this.quantityField;
        EditText resultInput = this.resultField;
        float amount;
        double total = 0.0;
        String result = null;

        Objects.requireNonNull(host);

        // Float division by the parsed int, e.g. rate 250 and quantity 4 give 62.5, shown as
        // "62.50"; quantity 0 gives Infinity or NaN rather than an exception, and a non-numeric
        // rate makes Float.parseFloat throw.
        amount = Float.parseFloat(rateInput.getText().toString()) /
                 ViewStringHelper.parseIntText(quantityInput);

        resultInput.setText(String.format(Locale.US, "%.2f", amount));

        for (int i = 0; i < host.stockFragment.itemsLayout.getChildCount(); i++) {
            EditText amountInput = host.stockFragment.itemsLayout
                .getChildAt(i)
                .findViewById(R.id.tv);

            // Rows the helper reports as empty are skipped, so they add nothing to the total.
            if (!ViewStringHelper.isEditTextEmpty(amountInput)) {
                host.stockFragment.amounts.add(
                    Double.parseDouble(amountInput.getText().toString())
                );
            }
        }

        for (int i = 0; i < host.stockFragment.amounts.size(); i++) {
            total += host.stockFragment.amounts.get(i);
            result = String.format(Locale.US, "%,.2f", total);
        }

        // Cleared so the next run does not count these amounts twice; if no row had text, result
        // is still null when it is set on totalField.
        host.stockFragment.amounts.clear();
        host.stockFragment.totalField.setText(result);
    }
}
