/*
 * Shared stateless dialog-button handler that reads RecordFragment.initialMode and cancels the
 * dialog whose button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

public final class ListCancelListener implements DialogInterface.OnClickListener {
    public static final ListCancelListener instance = new ListCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int mode = RecordFragment.initialMode;
        dialog.cancel();
    }
}
