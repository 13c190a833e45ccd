/*
 * On save, does nothing when the invoice folder exists; otherwise it puts an error on the stock
 * name field and opens the create-stock dialog.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.R;

public final class SaveClickListener implements View.OnClickListener {
    public final Bill_Editing owner;

    public SaveClickListener(Bill_Editing owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.invoiceDir.exists()) {
            return;
        }
        owner.stockNameInput.requestFocus();
        owner.stockNameInput.setError(owner.getString(R.string.cysf));
        owner.showCreateStockDialog();
    }
}
