/*
 * Runnable that asks whether to create BillFragment's previousItem; the title is R.string.create,
 * a space, the item, then R.string.ctp. Yes goes to ShowItemDialogListener. No goes to
 * CancelClickListener, which clears partySelected. Taps outside do not close the dialog, and the
 * party field's error is cleared.
 */
package app.listeners;

import android.app.Dialog;

import com.lorlaria.tallydose.R;

public final class ShowConfirmRunnable implements Runnable {
    public final BillFragment host;

    public ShowConfirmRunnable(BillFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(host.requireContext());
        String alertMessage = host.getString(R.string.create) + " " + host.previousItem + host.getString(R.string.ctp);
        dialogBuilder.setTitle(alertMessage);
        dialogBuilder.setPositiveButton(R.string.yes, new ShowItemDialogListener(host));
        dialogBuilder.setNegativeButton(R.string.no, new CancelClickListener(host));
        Dialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        host.partyField.setError(null);
    }
}
