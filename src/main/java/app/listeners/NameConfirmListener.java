package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lorlaria.tallydose.Start;

import java.util.concurrent.Executors;

/**
 * Click listener for the OK button on the name input dialog.
 * Reads the name field, displays it, and passes it to a background task.
 */
public final class NameConfirmListener implements DialogInterface.OnClickListener {
    public final Start activity;
    public final EditText nameInput;

    public NameConfirmListener(Start activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Start a = activity;
        EditText nameField = nameInput;
        // Empty input does nothing: the label is not changed and no save task is started.
        if (nameField.getText().toString().isEmpty()) {
            return;
        }
        a.profileName.setText(nameField.getText());
        String name = nameField.getText().toString();
        // The save runs off the UI thread, on a new single-thread executor created for each click.
        Executors.newSingleThreadExecutor().execute(new SaveNameRunnable(a, name));
    }
}
