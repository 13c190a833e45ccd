/*
 * Accepts the email typed into the dialog for Business_book. Text shorter than five characters is
 * refused with a toast and clears hasEmail. Longer text is copied into emailText and sets
 * hasEmail.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

public final class SaveTextDialogListener implements DialogInterface.OnClickListener{
    public final Business_book activity;
    public final EditText input;

    public SaveTextDialogListener(Business_book activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (input.getText().toString().isEmpty() || input.getText().length() < 5) {
            Toast.makeText(activity, R.string.eo, Toast.LENGTH_SHORT).show();
            activity.hasEmail = false;
        } else {
            activity.emailText.setText(input.getText());
            activity.hasEmail = true;
        }
    }
}
