/*
 * Confirms deletion of one image. It removes the file from storage and, only if that succeeds,
 * drops its entry from the adapter's list and notifies the adapter. The dialog closes either way.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import java.io.File;

public final class DeleteFileListener2 implements DialogInterface.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        ImageAdapter adapter = this.adapter;
        File file = this.file;
        int position = this.position;
        Dialog dialog = this.dialog;
        if (file.delete()) {
            // The list entry is removed before notifyItemRemoved so the adapter's count already
            // matches; position was fixed when the listener was made.
            adapter.items.remove(position);
            Toast.makeText(adapter.context, R.string.iid, Toast.LENGTH_SHORT).show();
            adapter.notifyItemRemoved(position);
        }
        dialog.cancel();
    }

    public final File file;

    public DeleteFileListener2(ImageAdapter adapter, File file, int position, androidx.appcompat.app.AlertDialog dialog) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
        this.dialog = dialog;
    }
}
