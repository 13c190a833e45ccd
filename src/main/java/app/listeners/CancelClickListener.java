/*
 * Cancels the dialog and clears the BillFragment's partySelected flag, so the pending selection
 * counts as not made.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener{
    public final BillFragment host;

    public CancelClickListener(BillFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        host.partySelected = false;
    }
}
