/*
 * Shared stateless button listener that dismisses its dialog, which, unlike cancel, does not
 * trigger a cancel listener.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener4 implements DialogInterface.OnClickListener {
    public static final DismissDialogListener4 instance = new DismissDialogListener4();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
