/*
 * Cancels the dialog whose button was clicked. The class keeps no state, so the one shared
 * instance can be reused for any dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener instance = new CancelDialogListener();
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
