/*
 * Opens an input dialog with one text field for entering a name on the Business_book activity. The
 * field is pre-filled from activity.infoText when hasSavedInfo is set. The save button hands the
 * activity and the field to BusinessNameDialogListener, and the cancel button uses the shared
 * DismissClickListener.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class BusinessNameInputClickListener implements View.OnClickListener {
    public final Business_book activity;

    @Override
    public final void onClick(View view) {
        Business_book activity = this.activity;
        Objects.requireNonNull(activity);
        androidx.appcompat.app.AlertDialog.Builder openTypeDialog = new androidx.appcompat.app.AlertDialog.Builder(activity);
        EditText nameField = new EditText(activity);
        nameField.setHint(R.string.mc);
        openTypeDialog.setTitle(R.string.ayb);
        openTypeDialog.setView(nameField);
        // Without saved info the field stays empty and only its hint shows.
        if (activity.hasSavedInfo) nameField.setText(activity.infoText.getText());
        openTypeDialog.setPositiveButton(R.string.sav, new BusinessNameDialogListener(activity, nameField));
        openTypeDialog.setNegativeButton(R.string.cancle, DismissClickListener.instance);
        openTypeDialog.create().show();
    }

    public BusinessNameInputClickListener(Business_book activity) {
        this.activity = activity;
    }
}
