/*
 * Recomputes a bill line total as price times quantity and writes it to totalField. It then
 * re-sums the amount field of every row in billEditor.itemsLayout into billEditor.valueEdit.
 * billEditor.totalValueList is scratch space that one run fills, sums and clears.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.util.ViewStringHelper;
import com.lorlaria.tallydose.R;

import java.util.Locale;
import java.util.Objects;

public final class ProductTotalRunnable implements Runnable {
    public final ItemTextWatcher host;
    public final EditText priceField;
    public final EditText quantityField;
    public final EditText totalField;

    public ProductTotalRunnable(ItemTextWatcher host, EditText priceField,
                                 EditText quantityField, EditText totalField) {
        this.host = host;
        this.priceField = priceField;
        this.quantityField = quantityField;
        this.totalField = totalField;
    }

    @Override
    public final void run() {
        ItemTextWatcher host = this.host;
        EditText priceInput = this.priceField;
        EditText quantityInput = this.quantityField;
        EditText totalInput = this.totalField;
        float amount;
        double total = 0.0;
        String result = null;

        Objects.requireNonNull(host);

        // Both fields must hold numbers or Float.parseFloat throws, e.g. 12.5 and 3 give "37.50".
        amount = Float.parseFloat(priceInput.getText().toString()) *
                 Float.parseFloat(quantityInput.getText().toString());

        totalInput.setText(String.format(Locale.US, "%.2f", amount));

        for (int i = 0; i < host.billEditor.itemsLayout.getChildCount(); i++) {
            View itemView = host.billEditor.itemsLayout.getChildAt(i);
            EditText billItem = itemView.findViewById(R.id.tv);
            // Every row is parsed through the helper, including rows with empty text.
            double billAmount = ViewStringHelper.parseFloatText(billItem);

            host.billEditor.totalValueList.add(billAmount);
        }

        // result is reformatted on each pass, so it ends as the grouped grand total, e.g. 1234.5
        // becomes "1,234.50"; with no rows it stays null.
        for (int i = 0; i < host.billEditor.totalValueList.size(); i++) {
            total += host.billEditor.totalValueList.get(i).doubleValue();
            result = String.format(Locale.US, "%,.2f", total);
        }

        // Cleared so the next run does not count these values twice.
        host.billEditor.totalValueList.clear();
        host.billEditor.valueEdit.setText(result);
    }
}
