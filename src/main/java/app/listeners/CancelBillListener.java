/*
 * Stateless dialog button handler that just cancels its dialog; the one static instance can serve
 * every dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelBillListener implements DialogInterface.OnClickListener {
    public static final CancelBillListener instance = new CancelBillListener();

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
