package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

import d.b.b.i_2.a;

import java.util.Objects;

/**
 * Opens a dialog with a fresh text field for entering the business name.
 */
public final class BusinessNameInputClickListener implements View.OnClickListener {
    public final Business_book activity;

    @Override
    public final void onClick(View view) {
        Business_book activity = this.activity;
        Objects.requireNonNull(activity);
        a openTypeDialog = new a(activity);
        EditText nameField = new EditText(activity);
        nameField.setHint(R.string.mc);
        openTypeDialog.e(R.string.ayb);
        openTypeDialog.a.q = nameField;
        // The field is prefilled with the current name only when one has been saved.
        if (activity.nameSaved) nameField.setText(activity.nameField.getText());
        // Save hands this new field, not the activity's field, to the save listener.
        openTypeDialog.c(R.string.sav, new BusinessNameDialogListener(activity, nameField));
        openTypeDialog.b(R.string.cancle, DismissClickListener.instance);
        openTypeDialog.a().show();
    }

    public BusinessNameInputClickListener(Business_book activity) {
        this.activity = activity;
    }
}
