/*
 * Click handler that checks whether the bill fragment's stock directory exists. If it does not, it
 * focuses the item name field, shows an error on it and opens the create-stock dialog; otherwise a
 * tap does nothing.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.R;

final public class MissingFileClickListener2 implements View.OnClickListener {
    public final BillFragment fragment;

    public MissingFileClickListener2(BillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BillFragment host = fragment;
        if (!host.stockDir.exists()) {
            host.itemNameField.requestFocus();
            host.itemNameField.setError(host.getString(R.string.cysf));
            host.showCreateStockDialog();
        }
    }
}
