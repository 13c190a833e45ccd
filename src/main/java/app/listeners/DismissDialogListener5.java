/*
 * Click handler bound to one AlertDialog at construction; any tap on the view it is set on cancels
 * that dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

final public class DismissDialogListener5 implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener5(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
