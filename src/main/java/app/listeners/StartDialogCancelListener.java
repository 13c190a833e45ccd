/*
 * Stateless dialog button handler with one shared static instance; pressing the button it is set
 * on cancels that dialog.
 */
package app.listeners;

import android.content.DialogInterface;

final public class StartDialogCancelListener implements DialogInterface.OnClickListener {
    public static final StartDialogCancelListener instance = new StartDialogCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
