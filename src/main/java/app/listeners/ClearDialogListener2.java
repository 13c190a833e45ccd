/*
 * Handles a dialog button by closing the dialog, blanking the host's party name field and setting
 * the host's recording flag to false.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.Objects;

public final class ClearDialogListener2 implements DialogInterface.OnClickListener {
    public final RecordFragment host;

    public ClearDialogListener2(RecordFragment host) {
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        RecordFragment recordFragment = this.host;
        Objects.requireNonNull(recordFragment);
        dialogInterface.dismiss();
        // Passing null to setText leaves the field empty.
        recordFragment.partyNameInput.setText(null);
        recordFragment.recording = false;
    }
}
