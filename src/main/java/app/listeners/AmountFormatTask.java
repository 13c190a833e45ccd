/*
 * Reformats one bill row's quantity to two decimals and recomputes its amount as quantity times
 * rate. It then sums the amount field of every row in the fragment's items layout into the total
 * field. The fragment's amounts list serves as scratch space: the row scan fills it, the loop sums
 * it, and then it is cleared.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

import java.util.Locale;

public final class AmountFormatTask implements Runnable {
    public final BillFragment fragment;
    public final EditText quantity;
    public final EditText rate;
    public final EditText amount;

    @Override
    public final void run() {
        BillFragment fragment = this.fragment;
        EditText quantity = this.quantity;
        EditText rate = this.rate;
        EditText amount = this.amount;

        // Locale.US keeps a dot as the decimal separator, so the text parses back below; a
        // quantity of "3" becomes "3.00".
        quantity.setText(String.format(Locale.US, "%.2f", Float.parseFloat(quantity.getText().toString())));
        // Reads the reformatted quantity back. With a rate of 12, "3.00" gives an amount of
        // "36.00".
        amount.setText(String.format(Locale.US, "%.2f", (Float.parseFloat(quantity.getText().toString()) * ViewStringHelper.parseIntText(rate))));

        // Collect the amount of every filled row, then show their running total
        for (int l = 0; l < fragment.itemsLayout.getChildCount(); ++l) {
            View element = fragment.itemsLayout.getChildAt(l);
            EditText amountField = element.findViewById(R.id.tv);
            if (!ViewStringHelper.isEditTextEmpty(amountField)) {
                double bill_amount = ViewStringHelper.parseFloatText(amountField);
                fragment.amounts.add(Double.valueOf(bill_amount));
            }
        }
        double total_amount = 0.0F;
        String SubTotal = null;
        // Grouped format: a running total of 1234.5 shows as "1,234.50". If no row had an amount,
        // SubTotal stays null and that is what the total field receives.
        for (int z = 0; z < fragment.amounts.size(); ++z) {
            total_amount += ((Double)fragment.amounts.get(z)).doubleValue();
            SubTotal = String.format(Locale.US, "%,.2f", Double.valueOf(total_amount));
        }
        // Cleared so that the next run does not add these amounts a second time.
        fragment.amounts.clear();
        fragment.totalField.setText(SubTotal);
    }

    public AmountFormatTask(BillFragment fragment, EditText quantity, EditText rate, EditText amount) {
        this.fragment = fragment;
        this.quantity = quantity;
        this.rate = rate;
        this.amount = amount;
    }
}
