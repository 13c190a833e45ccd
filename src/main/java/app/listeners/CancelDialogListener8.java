/*
 * Shared stateless button listener that cancels its dialog, so the dialog's cancel listener, if
 * one is set, also runs.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener8 implements DialogInterface.OnClickListener {
    public static final CancelDialogListener8 instance = new CancelDialogListener8();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
