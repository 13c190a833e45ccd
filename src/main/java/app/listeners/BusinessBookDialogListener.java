/*
 * On click, shows a single-line email dialog for the business book activity, prefilled with the
 * current email text when the activity has one. Save passes the typed field to
 * SaveTextDialogListener, and Cancel goes to DialogCancelListener5.
 */
package app.listeners;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

public final class BusinessBookDialogListener implements View.OnClickListener {
    public final Business_book activity;

    @Override
    public final void onClick(View view) {
        Business_book book = this.activity;

        final AlertDialog.Builder builder = new AlertDialog.Builder(book);
        builder.setTitle(R.string.eye);
        final EditText input = new EditText(book);
        input.setHint(R.string.em);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        input.setMaxLines(1);
        builder.setView(input);
        // Without a stored email the field is left empty, so its hint shows.
        if (book.hasEmail) {
            input.setText(book.emailText.getText());
        }
        builder.setPositiveButton(R.string.sav, new SaveTextDialogListener(book, input));
        builder.setNegativeButton(R.string.cancle, new DialogCancelListener5(book));
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    public BusinessBookDialogListener(Business_book book) {
        this.activity = book;
    }
}
