/*
 * Checks on click that the stock folder exists; if not, it flags the item name field with an error
 * and opens the create stock dialog.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.R;

public final class ValidateFolderListener implements View.OnClickListener {
    public final BillFragment owner;

    public ValidateFolderListener(BillFragment owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View v) {
        final BillFragment o = owner;
        // When the folder exists the click does nothing.
        if (!o.stockDir.exists()) {
            o.itemNameField.requestFocus();
            o.itemNameField.setError(o.getString(R.string.cysf));
            o.showCreateStockDialog();
        }
    }
}
