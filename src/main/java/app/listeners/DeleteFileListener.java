/*
 * Deletes an audio item's file when its dialog button is clicked. Only if the delete succeeds does
 * it show a toast and remove the row from the adapter.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

public final class DeleteFileListener implements DialogInterface.OnClickListener {
    public final AudioItem item;
    public final AudioAdapter host;
    public final int position;

    public DeleteFileListener(AudioAdapter host, AudioItem item, int position) {
        this.host = host;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
         AudioAdapter host = this.host;
         AudioItem item = this.item;
         int position = this.position;
        if (item.file.delete()) {
            Toast.makeText(host.context, R.string.ad, Toast.LENGTH_SHORT).show();
            // The stored position must still index this item; removing and notifying at the same
            // index keeps the list and the view in step.
            host.items.remove(position);
            host.notifyItemRemoved(position);
        }
    }
}
