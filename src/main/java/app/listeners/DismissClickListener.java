/*
 * Stateless dialog button handler that cancels whichever dialog it is attached to; its one static
 * instance can be shared.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorlaria.tallydose.Business_book;

public final class DismissClickListener implements DialogInterface.OnClickListener{
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int defaultFlag) {
        defaultFlag = Business_book.defaultFlag;
        // Using cancel rather than dismiss also fires any cancel listener set on the dialog.
        dialog.cancel();
    }
}
