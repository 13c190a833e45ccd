/*
 * Confirms a tax entry dialog only when both the HSN and GP fields of the stock screen hold text.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

public final class ConfirmPassListener implements DialogInterface.OnClickListener {
    public final AlterStockFragment owner;

    public ConfirmPassListener(AlterStockFragment owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(DialogInterface di, int i) {
        AlterStockFragment o = owner;
        // With both filled, gstStatus becomes "pass" and the dialog is dismissed; if either is
        // empty, a short error toast shows and gstStatus keeps its value.
        if (!ViewStringHelper.isEditTextEmpty(o.hsnField) && !ViewStringHelper.isEditTextEmpty(o.gpField)) {
            o.gstStatus = "pass";
            di.dismiss();
        }
        else
            Toast.makeText(o.requireContext(), R.string.edi, Toast.LENGTH_SHORT).show();
    }
}
