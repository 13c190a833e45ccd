package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

import java.util.Objects;

/**
 * OK handler for the business info. Empty input clears hasSavedInfo and toasts. Anything else,
 * whitespace included, is copied to infoText and sets hasSavedInfo.
 */
public final class BusinessNameDialogListener implements DialogInterface.OnClickListener {
    public final Business_book book;
    public final EditText nameField;

    public BusinessNameDialogListener(Business_book book, EditText nameField) {
        this.book = book;
        this.nameField = nameField;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Business_book book = this.book;
        EditText nameField = this.nameField;

        Objects.requireNonNull(book);

        if (nameField.getText().toString().isEmpty()) {
            book.hasSavedInfo = false;
            Toast.makeText(book, R.string.ayb, 0).show();
        } else {
            // The flag is set only after the text is copied.
            book.infoText.setText(nameField.getText());
            book.hasSavedInfo = true;
        }
    }
}
