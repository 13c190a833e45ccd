/*
 * Stateless button handler exposed as one shared instance; each click cancels the dialog that
 * delivered it.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissListener2 implements DialogInterface.OnClickListener {

    public static final DismissListener2 instance = new DismissListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int value = CustomizePdfFragment.initialValue;
        dialog.cancel();
    }
}
