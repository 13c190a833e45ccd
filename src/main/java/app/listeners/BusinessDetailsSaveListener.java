/*
 * Dialog button handler that copies a business name and a handle from two dialog fields onto the
 * business book screen. When both fields have text, the name is shown as typed and the second
 * field's text is shown with an "@" prefix; otherwise a short toast appears. The activity's
 * hasName flag records which outcome happened.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class BusinessDetailsSaveListener implements DialogInterface.OnClickListener {

    public final Business_book activity;
    
    public final EditText nameField;
    
    public final EditText emailField;

    @Override
    public final void onClick(DialogInterface dialog, int which) { 

        Business_book activity = this.activity;

        EditText nameField = this.nameField;
        EditText emailField = this.emailField;

        Objects.requireNonNull(activity);

        // Both fields must be non-empty. For example, "shop" in the second field is shown as
        // "@shop".
        if(!nameField.getText().toString().isEmpty() && !ViewStringHelper.isEditTextEmpty(emailField)) {
            activity.nameText.setText(nameField.getText());
            activity.userNameText.setText(ViewStringHelper.newBuilderFrom("@")
                    .append(emailField.getText()).toString());
            activity.hasName = true;
        } else {
            // hasName is cleared here even if an earlier save had set it.
            Toast.makeText(activity, R.string.inoun, Toast.LENGTH_SHORT).show();
            activity.hasName = false;
        }
    }

    public BusinessDetailsSaveListener(Business_book activity, EditText nameField, EditText emailField) {
        this.activity = activity;
        this.nameField = nameField;
        this.emailField = emailField;
    }
}
