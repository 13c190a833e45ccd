/*
 * Confirm action for deleting a video: removes the file from storage, then drops the matching row
 * from the adapter and animates its removal.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import java.io.File;

/**
 * Deletes the previewed video and, only on success, removes its row.
 */
public final class DeleteFileClick implements DialogInterface.OnClickListener {
    public final VideoAdapter adapter;
    public final File file;
    public final int position;

    public DeleteFileClick(VideoAdapter adapter, File file, int position) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When delete() returns false nothing happens: no toast and the row stays.
        if (file.delete()) {
            Toast.makeText(adapter.context, R.string.vd, Toast.LENGTH_SHORT).show();
            // The item is removed from the list before notifyItemRemoved so the adapter's count
            // already matches when the change is signalled.
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }
}
