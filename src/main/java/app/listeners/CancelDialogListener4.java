/*
 * Click handler for any view that cancels the androidx AlertDialog given at construction; cancel
 * also fires that dialog's cancel listener.
 */
package app.listeners;

import android.view.View;

public final class CancelDialogListener4 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }

    public final androidx.appcompat.app.AlertDialog dialog;

    public CancelDialogListener4(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }
}
