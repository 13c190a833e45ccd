/*
 * Stateless handler that cancels the dialog whose button was pressed; its static instance is
 * shared by all users.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissAdListener implements DialogInterface.OnClickListener {
    public static final DismissAdListener instance = new DismissAdListener();

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
