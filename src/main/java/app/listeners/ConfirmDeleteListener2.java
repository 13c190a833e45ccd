/*
 * Acts as the first confirmation step for deleting a note. When its button is clicked, it opens a
 * second yes/no dialog in the adapter's context and passes the note's name, date and list position
 * to the listener that performs the deletion.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorlaria.tallydose.R;

public final class ConfirmDeleteListener2 implements DialogInterface.OnClickListener {
    public final NoteAdapter fragment;
    public final String name;
    public final String date;
    public final int position;

    public ConfirmDeleteListener2(NoteAdapter fragment, String name, String date, int position) {
        this.fragment = fragment;
        this.name = name;
        this.date = date;
        this.position = position;
    }

    @Override
    public final void onClick(final DialogInterface contactDialog, int i) {
         NoteAdapter fragment = this.fragment;
         String name = this.name;
         String date = this.date;
         int position = this.position;
         androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(fragment.context);
         dialogBuilder.setTitle(R.string.dt);
         dialogBuilder.setPositiveButton(R.string.yes, new DeleteNoteListener(fragment, name, date, position));
         // The no button uses one shared listener instance instead of a new object for each
         // dialog.
         dialogBuilder.setNegativeButton(R.string.no, CancelDialogListener2.INSTANCE);
        dialogBuilder.create().show();
    }
}
