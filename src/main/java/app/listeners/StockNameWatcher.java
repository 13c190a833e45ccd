package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util.ViewStringHelper;

/**
 * Fills an empty rate from stockRate. Once rate and quantity both have text, it schedules
 * TotalCalcRunnable.
 */
public class StockNameWatcher implements TextWatcher {

	public final BillFragment stockFragment;
	public final EditText rateField;
	public final EditText quantityField;
	public final EditText amountField;

	public StockNameWatcher(BillFragment stockFragment, EditText rateField, EditText quantityField, EditText amountField) {
		this.stockFragment = stockFragment;
		this.rateField = rateField;
		this.quantityField = quantityField;
		this.amountField = amountField;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Only go on while the item name field shows no stock item error
		if (stockFragment.itemNameField.getError() != "Enter Valid Stock Item" && stockFragment.itemNameField.getError() != "Create Stock First") {
			// If the rate field is empty, fill it with the stock's rate
			if (ViewStringHelper.isEditTextEmpty(rateField)) rateField.setText(stockFragment.stockRate);

			// If the rate field is not empty and quantity is not empty
			if (!ViewStringHelper.isEditTextEmpty(rateField) && !ViewStringHelper.isEditTextEmpty(quantityField)) {
				// Run the total calculation using a Handler
				Handler handler = new Handler(Looper.getMainLooper());
				// Posting to the main looper runs the total after this callback returns, not
				// during the text change.
				handler.post(new TotalCalcRunnable(this, quantityField, rateField, amountField));
			} else quantityField.requestFocus();  // Set focus to quantity field if it's empty
		} else {
			// Either stock error ends up here, so "Create Stock First" is replaced by this
			// message.
			stockFragment.itemNameField.setError("Enter Valid Stock Item");
			stockFragment.itemNameField.requestFocus();
		}
	}
}
