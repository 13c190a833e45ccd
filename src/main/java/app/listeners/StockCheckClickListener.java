/*
 * Handles a click that checks stock items. When the stock directory is missing, the item name
 * field is cleared, focused and marked with an error. A ValidateItemsRunnable is posted for the
 * clicked view in every case.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class StockCheckClickListener implements View.OnClickListener {
    public final BillFragment owner;

    public StockCheckClickListener(BillFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onClick(View viewRoot) {
        if (!owner.stockDir.exists()) {
            owner.itemNameField.requestFocus(View.FOCUS_BACKWARD);
            owner.itemNameField.setText("");
            owner.itemNameField.setError("Create Stock First");
        }
        // Validation is still posted when the stock directory is missing, and it runs after the
        // error above is already set.
        Handler handler = new Handler(Looper.getMainLooper());
        ValidateItemsRunnable runnable = new ValidateItemsRunnable(owner, viewRoot);
        handler.post(runnable);

    }

}
