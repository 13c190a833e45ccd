package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

/**
 * Confirms the pending data as saved. All three state fields are updated together before the
 * dialog is cancelled.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final ActionActivity owner;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        ActionActivity owner = this.owner;
        AlertDialog dialog = this.dialog;
        Toast.makeText(owner.I0(), R.string.sav, Toast.LENGTH_SHORT).show();
        owner.statusView.setText(R.string.wsl);
        owner.pendingData = null;
        owner.dataSaved = true;
        owner.dataPending = false;
        dialog.cancel();
    }

    public DismissDialogClickListener(ActionActivity owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
