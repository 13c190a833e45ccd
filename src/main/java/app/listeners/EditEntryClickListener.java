/*
 * When a note row is tapped, builds an edit dialog from the activity_edit_ layout, filled with the
 * item's note text, display date and name. Save hands the live EditText, the name and the folder
 * name to SaveNoteListener. The negative button hands the name, the folder name and the row
 * position to ConfirmDeleteListener2.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class EditEntryClickListener implements View.OnClickListener {
    public final NoteAdapter fragment;
    public final NoteItem entry;
    public final int position;

    @Override
    public final void onClick(View view) {
        NoteAdapter noteAdapter = this.fragment;
        NoteItem noteItem = this.entry;
        int i = this.position;
        Objects.requireNonNull(noteAdapter);
        String note = noteItem.note;
        String displayDate = noteItem.displayDate;
        String name = noteItem.name;
        String date = noteItem.folderName;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(noteAdapter.context);
        // Inflated against the adapter's parent with attachToRoot false, so the parent only
        // supplies layout parameters and the view is added to the screen by the dialog.
        View inflate = ((LayoutInflater) noteAdapter.context.getSystemService("layout_inflater"))
                .inflate(R.layout.activity_edit_, noteAdapter.parent, false);
        builder.setView(inflate);
        EditText editText = (EditText) inflate.findViewById(R.id.nt);
        TextView textView = (TextView) inflate.findViewById(R.id.datet);
        TextView textView2 = (TextView) inflate.findViewById(R.id.pn);
        editText.setText(note);
        textView.setText(displayDate);
        textView2.setText(name);
        // The EditText itself is passed rather than its current text, so edits made after the
        // dialog opens are still reachable when Save is pressed.
        builder.setPositiveButton(R.string.sav, new SaveNoteListener(noteAdapter, editText, name, date));
        builder.setNegativeButton(R.string.cdel, new ConfirmDeleteListener2(noteAdapter, name, date, i));
        builder.create().show();
    }

    public EditEntryClickListener(NoteAdapter noteAdapter, NoteItem noteItem, int i) {
        this.fragment = noteAdapter;
        this.entry = noteItem;
        this.position = i;
    }
}
