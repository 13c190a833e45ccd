/*
 * Dialog button handler for the PDF customization screen that closes the dialog, clears the
 * fragment's bankSet flag and confirms with a short toast.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class ResetOtherFlagDialogListener implements DialogInterface.OnClickListener {
    public final CustomizePdfFragment fragment;

    @Override
    public final void onClick(DialogInterface v, int which) {
        CustomizePdfFragment action = this.fragment;
        Objects.requireNonNull(action);
        v.cancel();
        action.bankSet = false;

        // requireContext needs the fragment to still be attached; otherwise it throws
        // IllegalStateException.
        Toast.makeText(action.requireContext(), R.string.eyb, Toast.LENGTH_SHORT).show();
    }

    public ResetOtherFlagDialogListener(CustomizePdfFragment fragment) {
        this.fragment = fragment;
    }
}
