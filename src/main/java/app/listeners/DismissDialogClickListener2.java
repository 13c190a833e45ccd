/*
 * Dismisses the dialog given at construction, not the one clicked; StockTotalClickListener passes
 * its own dialog, so OK on its error box also closes that one.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissDialogClickListener2 implements DialogInterface.OnClickListener {
    public final DialogInterface dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogInterface dialog = this.dialog;
        dialog.dismiss();
    }

    public DismissDialogClickListener2(DialogInterface dialog) {
        this.dialog = dialog;
    }
}
