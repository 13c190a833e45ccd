/*
 * Holds no state, so the shared INSTANCE can serve any dialog button and keeps nothing between
 * clicks.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * A {@link DialogInterface.OnClickListener} that cancels the dialog.
 */
public final class DialogCancelListener4 implements DialogInterface.OnClickListener {
    public static final DialogCancelListener4 INSTANCE = new DialogCancelListener4();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
