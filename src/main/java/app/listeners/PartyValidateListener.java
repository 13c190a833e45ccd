/*
 * Validates the party dialog fields of CustomizePdfFragment when its button is pressed. Only if
 * every check passes does it copy the values into the fragment's views and set the flags. The
 * checks run in order and stop at the first failure, each with its own toast: an empty name, then
 * a GST number that is filled but shorter than 15 characters, then an empty email.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

import java.util.Objects;

public final class PartyValidateListener implements DialogInterface.OnClickListener {
    public final CustomizePdfFragment activity;
    public final EditText nameField;
    public final EditText gstField;
    public final EditText emailField;

    public PartyValidateListener(CustomizePdfFragment activity, EditText nameField, EditText gstField, EditText emailField) {
        this.activity = activity;
        this.nameField = nameField;
        this.gstField = gstField;
        this.emailField = emailField;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CustomizePdfFragment activity = this.activity;
        EditText nameField = this.nameField;
        EditText gstField = this.gstField;
        EditText emailField = this.emailField;
        Objects.requireNonNull(activity);
        // Every failure branch clears nameSet, so an earlier success does not survive a later
        // failed attempt.
        if (nameField.getText().toString().isEmpty()) {
            ViewStringHelper.showCustomizePdfToast(activity, R.string.evn, Toast.LENGTH_SHORT);
            activity.nameSet = false;
        } else if (!ViewStringHelper.isEditTextEmpty(gstField) && gstField.getText().length() < 15) {
            ViewStringHelper.showCustomizePdfToast(activity, R.string.gstnw, Toast.LENGTH_SHORT);
            activity.nameSet = false;
            activity.gstSet = false;
        } else if (ViewStringHelper.isEditTextEmpty(emailField)) {
            ViewStringHelper.showCustomizePdfToast(activity, R.string.eye, Toast.LENGTH_SHORT);
            activity.nameSet = false;
            activity.emailSet = false;
        } else {
            // On success, an empty GST field shows the ptu string instead and leaves gstSet as it
            // was.
            activity.nameView.setText(nameField.getText());
            if (!gstField.getText().toString().isEmpty()) {
                activity.gstView.setText(gstField.getText());
                activity.gstSet = true;
            } else {
                activity.gstView.setText(R.string.ptu);
            }
            activity.emailView.setText(emailField.getText());
            activity.nameSet = true;
            activity.emailSet = true;
        }
    }
}
