package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import java.io.File;

/**
 * Dialog button handler that deletes one file and, only on success, removes its row from the list.
 */
public final class DeleteFileListener2 implements DialogInterface.OnClickListener {
    public final FileListAdapter adapter;
    public final int position;
    public final d.b.b.i_2 dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        FileListAdapter adapter = this.adapter;
        File file = this.file;
        int position = this.position;
        Dialog dialog = this.dialog;
        // If deletion fails, the list, toast and row notification are all skipped, but the dialog
        // still closes.
        if (file.delete()) {
            adapter.files.remove(position);
            Toast.makeText(adapter.context, R.string.iid, Toast.LENGTH_SHORT).show();
            adapter.a_4.c(position, 1);
        }
        dialog.cancel();
    }

    public final File file;

    public DeleteFileListener2(FileListAdapter adapter, File file, int position, d.b.b.i_2 dialog) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
        this.dialog = dialog;
    }
}
