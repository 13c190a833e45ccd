/*
 * Dialog button handler for the PDF customization screen that closes the dialog, clears the
 * fragment's phoneSet flag and confirms with a short toast.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class ResetFlagDialogListener implements DialogInterface.OnClickListener {
    public final CustomizePdfFragment fragment;

    @Override
    public final void onClick(DialogInterface v, int which) {
        CustomizePdfFragment action = this.fragment;
        Objects.requireNonNull(action);
        // cancel also fires the dialog's cancel listener, if one is set, before the flag is
        // cleared.
        v.cancel();
        action.phoneSet = false;

        Toast.makeText(action.requireContext(), R.string.eyp, Toast.LENGTH_SHORT).show();
    }

    public ResetFlagDialogListener(CustomizePdfFragment fragment) {
        this.fragment = fragment;
    }
}
