/*
 * Stateless dialog button handler, shared through one static instance, that cancels whichever
 * dialog it is attached to.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorlaria.tallydose.Bill_Editing;

public final class DismissDialogListener3 implements DialogInterface.OnClickListener {

    public static final DismissDialogListener3 instance = new DismissDialogListener3();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = Bill_Editing.INITIAL_INDEX;
        dialog.cancel();
    }
}
