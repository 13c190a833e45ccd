/*
 * Dialog button handler that returns the BillFragment to its bill form, empties its note field,
 * then dismisses the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class ClearDialogListener implements DialogInterface.OnClickListener {
	public final BillFragment fragment;

	public ClearDialogListener(BillFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		fragment.showBillForm();
		// Clear the note field
		fragment.noteField.setText("");
		dialog.dismiss();
	}
}
