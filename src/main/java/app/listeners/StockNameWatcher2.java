/*
 * Watches a bill row field and, after each edit, queues AmountCalcRunnable on the main looper once
 * the name and quantity fields both hold text. The calculation is skipped while the item name
 * field shows the "Enter Valid Stock Item" error. A missing stock directory puts a "Create Stock
 * First" error on the item name field. Whenever the calculation is not queued, the eqtv toast is
 * shown.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

public class StockNameWatcher2 implements TextWatcher {

	public final BillFragment stockFragment;
	public final EditText nameField;
	public final EditText quantityField;
	public final EditText rateField;

	public StockNameWatcher2(BillFragment stockFragment, EditText nameField, EditText quantityField, EditText rateField) {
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
		// If the stock directory does not exist, set focus to the item name field and show an error message
		if (!stockFragment.stockDir.exists()) {
			stockFragment.itemNameField.requestFocus();
			// The method does not return here, so the calculation can still be queued below.
			stockFragment.itemNameField.setError("Create Stock First");
		}

		if (!ViewStringHelper.isEditTextEmpty(nameField) && !ViewStringHelper.isEditTextEmpty(quantityField) && stockFragment.itemNameField.getError() != "Enter Valid Stock Item") {
			// Run the amount calculation using a Handler
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new AmountCalcRunnable(this, nameField, quantityField, rateField));
		} else
			ViewStringHelper.showBillToast(stockFragment, R.string.eqtv, Toast.LENGTH_SHORT);
	}
}
