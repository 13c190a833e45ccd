/*
 * Dialog button listener for Business_book that cancels the dialog and then shows the eya toast;
 * which button was pressed is ignored.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class BusinessCancelListener implements DialogInterface.OnClickListener {
    public final Business_book target;

    public BusinessCancelListener(Business_book target) {
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Business_book businessBook = target;
        // A null target fails here, before the dialog is cancelled.
        Objects.requireNonNull(businessBook);
        dialogInterface.cancel();
        Toast.makeText(businessBook, R.string.eya, Toast.LENGTH_SHORT).show();
    }
}
