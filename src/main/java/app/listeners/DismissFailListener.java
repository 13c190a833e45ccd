/*
 * Dialog button handler that sets the fragment's contactText to "fail", dismisses the dialog, then
 * unchecks discountSwitch on the same BillFragment.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissFailListener implements DialogInterface.OnClickListener {
    public final BillFragment activity;

    public DismissFailListener(BillFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.contactText = "fail";
        dialog.dismiss();
        activity.discountSwitch.setChecked(false);
    }
}
