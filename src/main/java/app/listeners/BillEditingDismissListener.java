/*
 * Dismisses the dialog captured at construction when a dialog button is clicked; the dialog passed
 * to onClick and the button index are not used.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorlaria.tallydose.Bill_Editing;

public final class BillEditingDismissListener implements DialogInterface.OnClickListener {
    public final DialogInterface dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogInterface dialog = this.dialog;
        int i2 = Bill_Editing.INITIAL_INDEX;
        dialog.dismiss();
    }

    public BillEditingDismissListener(DialogInterface dialog) {
        this.dialog = dialog;
    }
}
