package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.R;

final public class MissingFileClickListener2 implements View.OnClickListener {
    public final BillFormFragment fragment;

    public MissingFileClickListener2(BillFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BillFormFragment host = fragment;
        // Acts only when stockDir is missing: the item name field gets focus and an error, then
        // the create-stock dialog opens. If the folder exists, the click does nothing.
        if (!host.stockDir.exists()) {
            host.itemNameField.requestFocus();
            host.itemNameField.setError(host.O(R.string.cysf));
            host.showCreateStockDialog();
        }
    }
}
