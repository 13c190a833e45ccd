/*
 * Shared stateless dialog-button handler that reads FinalView.ZERO and cancels the dialog whose
 * button was pressed, firing its cancel listener.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorlaria.tallydose.FinalView;

public final class FinalViewCancelListener implements DialogInterface.OnClickListener {
    public static final FinalViewCancelListener instance = new FinalViewCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int mode = FinalView.ZERO;
        dialog.cancel();
    }
}
