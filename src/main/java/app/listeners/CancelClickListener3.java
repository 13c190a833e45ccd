/*
 * A dialog button listener that only cancels its dialog; the single shared INSTANCE can serve any
 * number of dialogs.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorlaria.tallydose.Bill_Editing;

public final class CancelClickListener3 implements DialogInterface.OnClickListener {
    public static final CancelClickListener3 INSTANCE = new CancelClickListener3();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int initialIndex = Bill_Editing.INITIAL_INDEX;
        dialog.cancel();
    }
}
