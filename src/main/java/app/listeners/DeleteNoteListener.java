/*
 * Deletes a party's note folder under the app's files directory when a dialog button is pressed.
 * Each file inside is deleted first, then the folder. The adapter drops and animates out the row
 * at the stored position only when the folder itself is deleted.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import java.io.File;

import app.util.ViewStringHelper;

public  final class DeleteNoteListener implements DialogInterface.OnClickListener {
    public final NoteAdapter adapter;
    public final String partyName;
    public final String noteName;
    public final int position;
    public DeleteNoteListener(NoteAdapter adapter, String partyName, String noteName, int position) {
        this.adapter = adapter;
        this.partyName = partyName;
        this.noteName = noteName;
        this.position = position;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // For example, party "Acme" and note "May" give Tally/Party/Acme/Note/May inside
        // getFilesDir().
        File file = new File(adapter.context.getFilesDir(), ViewStringHelper.concatFive("Tally/Party/", partyName, "/Note/", noteName, ""));

        File[] imageArray = file.listFiles();
        for (File data : imageArray) {
            // The first file that fails to delete shows R.string.eoo and returns, which leaves the
            // folder and the row in place. Each success shows R.string.id.
            if (!data.delete()) {
                Toast.makeText(adapter.context, R.string.eoo, Toast.LENGTH_SHORT).show();
                return;
            } else {
                Toast.makeText(adapter.context, R.string.id, Toast.LENGTH_SHORT).show();

            }
        }

        // File.delete removes a directory only once it is empty, so this step depends on the loop
        // above.
        if (file.delete()) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);


        }
    }


}
