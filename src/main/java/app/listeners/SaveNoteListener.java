/*
 * Saves the text typed in a note dialog to Note.txt inside the party's note folder, replacing what
 * was there, and reports success or failure with a toast. An empty input does nothing and shows no
 * message.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class SaveNoteListener implements DialogInterface.OnClickListener {
    public final NoteAdapter adapter;
    public final EditText noteInput;
    public final String partyName;
    public final String noteName;

    public SaveNoteListener(NoteAdapter adapter, EditText noteInput, String partyName, String noteName) {
        this.adapter = adapter;
        this.noteInput = noteInput;
        this.partyName = partyName;
        this.noteName = noteName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NoteAdapter adapter = this.adapter;
        EditText noteInput = this.noteInput;
        String partyName = this.partyName;
        String noteName = this.noteName;
        if (!noteInput.getText().toString().isEmpty()) {
            // The folder path is built by concatFive from the fixed segments, the party name and
            // the note name. It is not created here, so it must already exist, or the write fails
            // into the catch.
            File Party = new File(adapter.context.getFilesDir(),
                    ViewStringHelper.concatFive("Tally/Party/", partyName, "/Note/", noteName,""));
            try {
                File Note = new File(Party, "Note.txt");
                // false means overwrite, not append.
                BufferedWriter NoteWriter = new BufferedWriter(new FileWriter(Note, false));
                NoteWriter.append(noteInput.getText());
                NoteWriter.close();
                Toast.makeText(adapter.context, R.string.ns, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(adapter.context, R.string.eoo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
