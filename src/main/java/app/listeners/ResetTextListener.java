/*
 * Dialog button handler that dismisses the dialog and blanks the payment fragment's name view.
 */
package app.listeners;

import android.content.DialogInterface;

final public class ResetTextListener implements DialogInterface.OnClickListener {
    public final PaymentFragment fragment;

    public ResetTextListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PaymentFragment host = fragment;
        dialog.dismiss();
        host.nameView.setText(null);
        // Kept in step with the cleared text, because an empty name counts as not valid.
        host.validName = false;
    }
}
