/*
 * Dialog button listener that cancels its dialog, shared through one stateless instance.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelClickListener2 implements DialogInterface.OnClickListener {
    public static final CancelClickListener2 instance = new CancelClickListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel() also fires any OnCancelListener on the dialog before dismissing it.
        dialog.cancel();
    }
}
