/*
 * Click handler that asks for a reminder title in a dialog holding a single EditText. OK passes
 * that field to AlarmTitleDialogListener, and Cancel uses the shared CancelDialogListener7.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class NameInputClickListener implements View.OnClickListener {
    public final ReminderFragment host;

    public NameInputClickListener(ReminderFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        ReminderFragment host = this.host;
        Objects.requireNonNull(host);

        // Creating a new EditText instance
        EditText input = new EditText(host.requireContext());

        // Building the alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(host.requireContext());
        builder.setView(input);
        builder.setTitle(R.string.rt);
        builder.setPositiveButton(R.string.ok, new AlarmTitleDialogListener(host, input));
        builder.setNegativeButton(R.string.cancle, CancelDialogListener7.INSTANCE);

        // Creating and showing the dialog
        AlertDialog dialog = builder.create();
        dialog.show();
        // Applied after show; as a cancelable dialog it can be closed by back press without
        // setting a title.
        dialog.setCancelable(true);
    }
}
