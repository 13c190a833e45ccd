/*
 * Resets the bill form's item area after confirmation and returns to note entry.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * OK of the confirm shown when a bill total exists: drops the rows and their lists, then shows
 * the note entry.
 */
public final class ResetFormClick implements DialogInterface.OnClickListener {
    public final BillFragment form;

    public ResetFormClick(BillFragment form) {
        this.form = form;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Rows are removed and the total cleared before the lists are emptied.
        form.itemsLayout.removeAllViews();
        form.totalField.setText("");
        // All per-item lists are emptied together with the rows, so none keeps values for removed
        // rows.
        form.stockFolders.clear();
        form.quantities.clear();
        form.rates.clear();
        form.units.clear();
        form.amounts.clear();
        form.totals.clear();
        form.gstRates.clear();
        form.unusedNames.clear();
        // Hiding the bill form is the last step, after all item data is gone.
        form.hideBillForm();
    }
}
