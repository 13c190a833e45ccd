/*
 * Stateless dialog button handler that cancels its dialog; one shared instance serves every
 * caller.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener6 implements DialogInterface.OnClickListener {
    public static final CancelDialogListener6 instance = new CancelDialogListener6();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
