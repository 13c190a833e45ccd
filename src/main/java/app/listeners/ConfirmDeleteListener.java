/*
 * Asks for confirmation before a delete. A click opens a yes/no dialog. Yes passes the adapter,
 * the file, the index and the enclosing dialog to DeleteFileListener2, and no goes to a shared
 * cancel listener.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.lorlaria.tallydose.R;

import java.io.File;

public final class ConfirmDeleteListener implements View.OnClickListener {
    public final ImageAdapter owner;
    public final File file;
    public final int index;
    public final androidx.appcompat.app.AlertDialog dialog;

    public ConfirmDeleteListener(ImageAdapter owner, File file, int index, androidx.appcompat.app.AlertDialog dialog) {
        this.owner = owner;
        this.file = file;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View x) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner.context);
        // Set up the dialog properties
        builder.setTitle(R.string.dywtdi);
        // Set up the buttons
        builder.setPositiveButton(R.string.yes, new DeleteFileListener2(owner, file, index, dialog));
        // No is the only choice that leaves the file untouched; cancelling the dialog any other
        // way does the same.
        builder.setNegativeButton(R.string.no, CancelDialogListener3.INSTANCE);
        Dialog dialog2 = builder.create();
        dialog2.show();
        // Called after show(), so tapping outside the confirmation cancels it without deleting
        // anything.
        dialog2.setCanceledOnTouchOutside(true);
    }
}
