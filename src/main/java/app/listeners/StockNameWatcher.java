package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util.ViewStringHelper;

/**
 * Fills an empty name from stockRate. Once name and quantity both have text, it schedules
 * TotalCalcRunnable.
 */
public class StockNameWatcher implements TextWatcher {

	public final BillFragment stockFragment;
	public final EditText nameField;
	public final EditText quantityField;
	public final EditText rateField;

	public StockNameWatcher(BillFragment stockFragment, EditText nameField, EditText quantityField, EditText rateField) {
		this.stockFragment = stockFragment;
		this.nameField = nameField;
		this.quantityField = quantityField;
		this.rateField = rateField;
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
			// If the name field is empty, fill it with the last used value
			if (ViewStringHelper.isEditTextEmpty(nameField)) nameField.setText(stockFragment.stockRate);

			// If the name field is not empty and quantity is not empty
			if (!ViewStringHelper.isEditTextEmpty(nameField) && !ViewStringHelper.isEditTextEmpty(quantityField)) {
				// Run the total calculation using a Handler
				Handler handler = new Handler(Looper.getMainLooper());
				// Posting to the main looper runs the total after this callback returns, not
				// during the text change.
				handler.post(new TotalCalcRunnable(this, quantityField, nameField, rateField));
			} else quantityField.requestFocus();  // Set focus to quantity field if it's empty
		} else {
			// Either stock error ends up here, so "Create Stock First" is replaced by this
			// message.
			stockFragment.itemNameField.setError("Enter Valid Stock Item");
			stockFragment.itemNameField.requestFocus();
		}
	}
}
