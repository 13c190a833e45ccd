/*
 * Confirms a web link dialog choice. It shows the save toast, puts the default text back on the
 * owner's web label, clears webLinkText and sets webSet true and unusedFlag false. Then it cancels
 * the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final CustomizePdfFragment owner;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        CustomizePdfFragment owner = this.owner;
        AlertDialog dialog = this.dialog;
        Toast.makeText(owner.requireContext(), R.string.sav, Toast.LENGTH_SHORT).show();
        owner.webView.setText(R.string.wsl);
        owner.webLinkText = null;
        owner.webSet = true;
        owner.unusedFlag = false;
        dialog.cancel();
    }

    public DismissDialogClickListener(CustomizePdfFragment owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
