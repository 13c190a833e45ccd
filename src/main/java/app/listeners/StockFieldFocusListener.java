/*
 * Focus listener shared by the item name, quantity and price fields of a bill form. It ignores
 * which view changed and checks only whether the name field has focus. While the name field has
 * focus, a missing stock directory puts an error on the form's item name. Once focus is elsewhere,
 * the price is either recalculated on the main thread or cleared.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.util.ViewStringHelper;

public final class StockFieldFocusListener implements View.OnFocusChangeListener {
    public final BillFragment stockForm;
    public final EditText nameField;
    public final EditText quantityField;
    public final EditText priceField;

    public StockFieldFocusListener(BillFragment stockForm, EditText nameField, EditText quantityField, EditText priceField) {
        this.stockForm = stockForm;
        this.nameField = nameField;
        this.quantityField = quantityField;
        this.priceField = priceField;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        BillFragment f = stockForm;
        EditText itemName = nameField;
        EditText quantity = quantityField;
        EditText price = priceField;

        if (itemName.hasFocus()) {
            if (!f.stockDir.exists()) {
                f.itemNameField.requestFocus();
                f.itemNameField.setError("Create Stock First");

            }
            // The early return stops this error from being cleared by the last block of the
            // method.
            if (f.itemNameField.getError() == "Enter Valid Stock Item" || f.itemNameField.getError() == "Create Stock First") {
                f.itemNameField.setError("Enter Valid Stock Item");
                f.itemNameField.requestFocus();
                return;
            }
        }

        // For example, quantity "3" with an empty name sets "Field Empty" on the name and blanks
        // the price; an empty quantity only blanks the price.
        if (!itemName.hasFocus()) {
            if (!ViewStringHelper.isEditTextEmpty(quantity)) {
                if (!ViewStringHelper.isEditTextEmpty(itemName)) {
                    new Handler(Looper.getMainLooper()).post(new AmountFormatTask(f, itemName, quantity, price));
                } else {
                    itemName.setError("Field Empty");
                    price.setText("");
                }

            } else {
                price.setText("");
            }

            if (quantity.hasFocus()) {
                quantity.setError(null);
            }
        }

        if (itemName.hasFocus()) {
            itemName.setError(null);
        }
    }
}
