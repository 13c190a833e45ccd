/*
 * Stateless dialog button handler, shared through one static instance, that cancels whichever
 * dialog it is attached to.
 */
package app.listeners;

import android.content.DialogInterface;

final public class CancelDialogListener9 implements DialogInterface.OnClickListener {
    public static final CancelDialogListener9 instance = new CancelDialogListener9();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
