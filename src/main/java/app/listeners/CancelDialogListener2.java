/*
 * Cancels the dialog whose button was pressed; it holds no state, so the shared INSTANCE can serve
 * every dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    public static final CancelDialogListener2 INSTANCE = new CancelDialogListener2();

    public CancelDialogListener2() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(DialogInterface dialog, int span) {
        dialog.cancel();
    }
}
