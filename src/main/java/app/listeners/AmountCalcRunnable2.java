/*
 * Works out a stock row's rate as amount divided by quantity, writes it with two decimals to the
 * rate field, then rebuilds the bill total from the tv field of every row in the activity's
 * itemsLayout. The activity's totalValueList is shared scratch space: within this one run it is
 * cleared, filled, summed and cleared again. While the activity is not loading, the summed total
 * goes to valueEdit and the tax and round-off steps run again; while loading, only the filling and
 * clearing happen.
 */
package app.listeners;

import android.widget.EditText;

import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

import java.util.Locale;
import java.util.Objects;

public final class AmountCalcRunnable2 implements Runnable {
	
	public final StockItemWatcher fragment;
	public final EditText amountField;
	public final EditText quantityField;
	public final EditText rateField;
	
	public AmountCalcRunnable2(StockItemWatcher fragment, EditText amountField, EditText quantityField, EditText rateField) {
		this.fragment = fragment;
		this.amountField = amountField;
		this.quantityField = quantityField;
		this.rateField = rateField;
	}
	
	public final void run() {
        StockItemWatcher transactionTextWatcher = this.fragment;
        Objects.requireNonNull(transactionTextWatcher);
        // Float division, so amount "250" over quantity 4 gives 62.5, written as "62.50"; a
        // quantity read as 0 gives Infinity or NaN rather than an exception.
        float d = Float.parseFloat(amountField.getText().toString()) / ViewStringHelper.parseIntText(quantityField);
        rateField.setText(String.format(Locale.US, "%.2f", Float.valueOf(d)));
        int i = 0;
        int i2 = transactionTextWatcher.activity.itemsLayout.getChildCount();
        // The total is the sum of the rows' non-empty tv fields as they are now, with the bill's tax
        // and round-off; runs queued while the bill loads keep its saved total.
        transactionTextWatcher.activity.totalValueList.clear();
        for (int i3 = 0; i3 < i2; i3++) {
            EditText tvEditText = (EditText) transactionTextWatcher.activity.itemsLayout.getChildAt(i3).findViewById(R.id.tv);
            if (!ViewStringHelper.isEditTextEmpty(tvEditText)) {
                transactionTextWatcher.activity.totalValueList.add(Double.valueOf(Double.parseDouble(tvEditText.getText().toString())));
            }
        }
        if (!transactionTextWatcher.activity.loading) {
            // With rows 1200.5 and 99.5 the loop ends with sum 1300.0 and str "1,300.00"; with no
            // non-empty rows str stays null and valueEdit gets null text.
            double sum = 0.0;
            String str = null;
            while (i < transactionTextWatcher.activity.totalValueList.size()) {
                sum += transactionTextWatcher.activity.totalValueList.get(i);
                str = String.format(Locale.US, "%,.2f", sum);
                i++;
            }
            transactionTextWatcher.activity.totalValueList.clear();
            transactionTextWatcher.activity.valueEdit.setText(str);
            // The tax and round-off are worked out again from the rows, as their switches do.
            if (transactionTextWatcher.activity.gstOn || transactionTextWatcher.activity.igstOn) {
                // grandTotal is zeroed before BillCalculator runs, and the calculator gets a
                // freshly created dialog that this method never calls show() on.
                transactionTextWatcher.activity.grandTotal = 0.0;
                new BillCalculator(transactionTextWatcher.activity, new androidx.appcompat.app.AlertDialog.Builder(transactionTextWatcher.activity).create()).run();
            }
            if (transactionTextWatcher.activity.reverseChargeSwitch.isChecked()) {
                new RoundOffClickListener(transactionTextWatcher.activity).onClick(null, 0);
            }
        }
        // Cleared again so the values gathered while loading do not stay in the list for the next
        // run.
        transactionTextWatcher.activity.totalValueList.clear();
    }
}
