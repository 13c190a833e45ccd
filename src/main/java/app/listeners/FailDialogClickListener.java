package app.listeners;

import android.content.DialogInterface;

/**
 * Sets the fragment's gstStatus to the literal "fail", then dismisses the dialog.
 */
public final class FailDialogClickListener implements DialogInterface.OnClickListener {

    public final AlterStockFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.gstStatus = "fail";
        dialogInterface.dismiss();
    }

    public FailDialogClickListener(AlterStockFragment fragment) {
        this.fragment = fragment;
    }
}
