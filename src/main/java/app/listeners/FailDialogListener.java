/*
 * Dialog button handler for Bill_Editing that sets folderName to "fail", dismisses the dialog and
 * turns the lock switch off.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorlaria.tallydose.Bill_Editing;

public final class FailDialogListener implements DialogInterface.OnClickListener {

    public final Bill_Editing activity;

    public FailDialogListener(Bill_Editing activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int it) {
        Bill_Editing billFormPage = this.activity;
        String str = "fail";
        billFormPage.folderName = str;
        dialogInterface.dismiss();
        // Boolean.parseBoolean("fail") is false, so the switch is always unchecked.
        billFormPage.lockSwitch.setChecked(Boolean.parseBoolean(str));
    }
}
