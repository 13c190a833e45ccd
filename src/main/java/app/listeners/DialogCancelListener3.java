/*
 * Cancels whichever dialog it is attached to, for any button, so the single stateless instance can
 * be shared.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogCancelListener3 implements DialogInterface.OnClickListener {
    public static final DialogCancelListener3 instance = new DialogCancelListener3();
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
