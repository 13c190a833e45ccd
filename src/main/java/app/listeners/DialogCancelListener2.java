/*
 * Cancel button handler for a PaymentFragment dialog: it closes the dialog and clears the host's
 * validName flag.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.Objects;

public final class DialogCancelListener2 implements DialogInterface.OnClickListener {
    public final PaymentFragment host;

    public DialogCancelListener2(PaymentFragment host) {
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        PaymentFragment host = this.host;
        Objects.requireNonNull(host);
        dialog.cancel();
        host.validName = false;
    }
}
