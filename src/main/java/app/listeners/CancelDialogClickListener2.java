/*
 * Dialog button handler that cancels the dialog and then marks the book activity as not signed in;
 * the index of the pressed button is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorlaria.tallydose.Business_book;

public final class CancelDialogClickListener2 implements DialogInterface.OnClickListener {
    public final Business_book bookActivity;

    public CancelDialogClickListener2(Business_book bookActivity) {
        this.bookActivity = bookActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Business_book a = bookActivity;
        dialog.cancel();
        a.signedIn = false;

    }
}
