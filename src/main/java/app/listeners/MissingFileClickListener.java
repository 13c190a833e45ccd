/*
 * Acts only when the bill screen's invoice directory is missing: it focuses the stock name input,
 * puts an error on it and opens the create-stock dialog; otherwise the click does nothing.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.R;

public final class MissingFileClickListener implements View.OnClickListener {
    public final Bill_Editing billEditing;

    public MissingFileClickListener(Bill_Editing billEditing) {
        this.billEditing = billEditing;
    }

    @Override
    public final void onClick(View v) {
        Bill_Editing f = billEditing;

        if (!f.invoiceDir.exists()) {
            f.stockNameInput.requestFocus();
            f.stockNameInput.setError(f.getString(R.string.cysf));
            f.showCreateStockDialog();
        }
    }
}
