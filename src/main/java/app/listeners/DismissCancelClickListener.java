/*
 * Holds no state, so one shared instance serves every dialog; a click cancels whichever dialog
 * raised it and fires that dialog's cancel listener.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissCancelClickListener implements DialogInterface.OnClickListener {
    public static final DismissCancelClickListener instance;

    static {
        instance = new DismissCancelClickListener();

    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = RecordFragment.initialMode;
        dialogInterface.cancel();
    }
}
