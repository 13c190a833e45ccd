/*
 * Stateless dialog button handler, shared through INSTANCE, that cancels whichever dialog it is
 * attached to.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener7 implements DialogInterface.OnClickListener {
	
	public static final CancelDialogListener7 INSTANCE = new CancelDialogListener7();
	
	public final void onClick(DialogInterface dialog, int it) {
		int fin = ReminderFragment.DEFAULT_FLAG;
		dialog.cancel();
	}
}
