/*
 * Checks the text typed into a dialog's EditText when the dialog button is pressed. Accepted text
 * is copied to the Business_book screen's address label and hasAddress is set; rejected text shows
 * a toast and clears hasAddress instead.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class BusinessBookSaveListener implements DialogInterface.OnClickListener {
    public final Business_book book;
    public final EditText input;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Business_book business_book = this.book;
        EditText editText = this.input;
        Objects.requireNonNull(business_book);
        // Any input under four characters fails here, whether it is empty or, for example, the
        // two-character "12"; "Main St" passes.
        if (editText.getText().toString().isEmpty() || editText.getText().length() < 4) {
            Toast.makeText(business_book, (int) R.string.eo, Toast.LENGTH_SHORT).show();
            business_book.hasAddress = false;
            return;
        }
        business_book.addressText.setText(editText.getText());
        business_book.hasAddress = true;
    }

    public BusinessBookSaveListener(Business_book business_book, EditText editText) {
        this.book = business_book;
        this.input = editText;
    }
}
