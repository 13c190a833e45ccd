/*
 * Dialog button handler for the business book screen that cancels the dialog, then shows a short
 * toast with the eye string resource.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class DialogCancelListener5 implements DialogInterface.OnClickListener {

    public final Business_book activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        Business_book activity = this.activity;

        Objects.requireNonNull(activity);

        // cancel() dismisses the dialog and also triggers any cancel listener attached to it.
        dialog.cancel();
        Toast.makeText(activity, R.string.eye, Toast.LENGTH_SHORT).show();
    }

    public DialogCancelListener5(Business_book activity) {
        this.activity = activity;
    }
}
