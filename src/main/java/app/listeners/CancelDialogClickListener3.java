/*
 * Cancels the given AlertDialog when a view is clicked; cancel, unlike dismiss, also fires the
 * dialog's cancel listener if one is set.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class CancelDialogClickListener3 implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        dialog.cancel();
    }

    public CancelDialogClickListener3(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
