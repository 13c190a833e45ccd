/*
 * Stateless dialog button handler that only cancels the dialog; its one static instance can be
 * shared by every dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CloseClickListener implements DialogInterface.OnClickListener{
     public static final CloseClickListener instance = new CloseClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
