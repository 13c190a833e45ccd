/*
 * Dialog button listener that copies a typed address into the CustomizePdfFragment's address view,
 * accepting it only when it is at least four characters long.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class EditTextValidator implements DialogInterface.OnClickListener {
    public final CustomizePdfFragment target;
    public final EditText input;

    public EditTextValidator(CustomizePdfFragment target, EditText input) {
        this.target = target;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CustomizePdfFragment activity = target;
        EditText editText = input;
        Objects.requireNonNull(activity);

        // Length is the only check, and spaces count toward it: "12B" (3 characters) is rejected,
        // while "12 Main" is accepted.
        if (editText.getText().toString().isEmpty() || editText.getText().length() < 4) {
            ViewStringHelper.showCustomizePdfToast(activity, R.string.eo, Toast.LENGTH_SHORT);
            // addressSet records each outcome, so it is false after any rejected entry, even one
            // that follows an accepted address.
            activity.addressSet = false;
        } else {
            activity.addressView.setText(editText.getText());
            activity.addressSet = true;
        }
    }
}
