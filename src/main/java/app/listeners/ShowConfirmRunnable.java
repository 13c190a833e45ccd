package app.listeners;

import android.app.Dialog;

import com.lorlaria.tallydose.R;

/**
 * Asks whether to create previousItem, using the same message layout as the record screen's create
 * dialog.
 */
public final class ShowConfirmRunnable implements Runnable {
    public final BillFormFragment host;

    public ShowConfirmRunnable(BillFormFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        d.b.b.i_2.a dialogBuilder = new d.b.b.i_2.a(host.I0());
        String alertMessage = host.O(R.string.create) + " " + host.previousItem + host.O(R.string.ctp);
        dialogBuilder.a.d = alertMessage;
        dialogBuilder.c(R.string.yes, new ShowItemDialogListener(host));
        dialogBuilder.b(R.string.no, new CancelClickListener(host));
        Dialog alertDialog = dialogBuilder.a();
        alertDialog.show();
        // Touching outside cannot dismiss the dialog; a choice is required.
        alertDialog.setCanceledOnTouchOutside(false);
        // Clears any error shown on partyField while the dialog is up.
        host.partyField.setError(null);
    }
}
