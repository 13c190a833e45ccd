/*
 * Dialog button handler that cancels the dialog it belongs to. The class holds no state, so the
 * single shared INSTANCE can serve any number of dialogs.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener3 implements DialogInterface.OnClickListener {
    public static final CancelDialogListener3 INSTANCE = new CancelDialogListener3();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
