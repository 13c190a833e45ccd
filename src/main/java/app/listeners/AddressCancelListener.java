/*
 * Dialog button handler that cancels the dialog, clears CustomizePdfFragment's addressSet flag and
 * shows a short toast.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

public final class AddressCancelListener implements DialogInterface.OnClickListener {
    public final CustomizePdfFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CustomizePdfFragment fragment = this.fragment;
        // Behaves the same for any button, since which is never read; addressSet always ends
        // false.
        dialog.cancel();
        fragment.addressSet = false;
        // requireContext needs the fragment to still be attached when the button is pressed.
        Toast.makeText(fragment.requireContext(), R.string.eya, Toast.LENGTH_SHORT).show();
    }

    public AddressCancelListener(CustomizePdfFragment fragment) {
        this.fragment = fragment;
    }

}
