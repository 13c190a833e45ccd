package app.listeners;

import android.content.DialogInterface;

public final class FailDismissListener implements DialogInterface.OnClickListener {
    public final CreateStockFragment owner;

    public FailDismissListener(CreateStockFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Sets gstStatus to the marker "fail" before the dialog is dismissed.
        owner.gstStatus = "fail";
        dialog.dismiss();
    }
}
