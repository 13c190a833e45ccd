/*
 * Dialog button handler that cancels the dialog, then shows a short toast with string eyp, using
 * the held Business_book as the toast's context.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

public final class CancelDialogClick2 implements DialogInterface.OnClickListener {
    public final Business_book book;

    public CancelDialogClick2(Business_book book) {
        this.book = book;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Toast.makeText(book, R.string.eyp, Toast.LENGTH_SHORT).show();
    }
}
