/*
 * Click handler for a button inside an AlertDialog that cancels that dialog, which also fires any
 * cancel listener set on it.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class CancelButtonListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CancelButtonListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
