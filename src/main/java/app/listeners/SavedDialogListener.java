/*
 * Marks the business book as having a website rather than a link: shows a saved toast, sets the
 * web label text, turns hasLink off and hasWebsite on, then cancels the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

public final class SavedDialogListener implements View.OnClickListener {
    public final Business_book businessBook;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        Business_book businessBook = this.businessBook;
        AlertDialog dialog = this.dialog;
        // Business_book is passed as the Toast's Context.
        Toast.makeText(businessBook, R.string.sav, Toast.LENGTH_SHORT).show();
        businessBook.webText.setText(R.string.wsl);
        businessBook.hasLink = false;
        businessBook.hasWebsite = true;
        dialog.cancel();
    }

    public SavedDialogListener(Business_book businessBook, AlertDialog dialog) {
        this.businessBook = businessBook;
        this.dialog = dialog;
    }
}
