/*
 * Watches a Bill_Editing amount or quantity field. After each edit, it posts AmountCalcRunnable2
 * to the main looper with the amount, quantity and rate fields, so the work runs only after the
 * current text callback has returned.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

/**
 * Recalculates the rate from the amount after every text change, once amount and quantity are
 * filled.
 */
public class StockItemWatcher implements TextWatcher {
    public final Bill_Editing activity;
    /**
     * All three fields are handed to AmountCalcRunnable2 on every post, while the watcher itself
     * only reads amountField and quantityField.
     */
    public final EditText amountField;
    public final EditText quantityField;
    public final EditText rateField;

    public StockItemWatcher(Bill_Editing activity, EditText amountField, EditText quantityField, EditText rateField) {
        this.activity = activity;
        this.amountField = amountField;
        this.quantityField = quantityField;
        this.rateField = rateField;
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are required by TextWatcher.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A missing invoiceDir flags the stock name field but does not return, so the checks below
        // still run and can still post the calculation.
        if (!this.activity.invoiceDir.exists()) {
            this.activity.stockNameInput.requestFocus();
            this.activity.stockNameInput.setError("Create Stock First");
        }
        // An empty amount or quantity, or the stock field showing that error, stops here with a
        // toast.
        if (ViewStringHelper.isEditTextEmpty(this.amountField) || ViewStringHelper.isEditTextEmpty(this.quantityField) || this.activity.stockNameInput.getError() == "Enter Valid Stock Item") {
            Toast.makeText(this.activity, R.string.eqtv, Toast.LENGTH_SHORT).show();
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new AmountCalcRunnable2(this, this.amountField, this.quantityField, this.rateField));
    }
}
