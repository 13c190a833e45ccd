/*
 * Checks that both remarkFieldTwo and contactField of BillFragment are filled when a dialog button
 * is pressed. If either is empty, it shows a toast and unchecks discountSwitch. Otherwise it sets
 * contactText to "pass" and dismisses the dialog, which happens only on that path.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

public final class PassDialogListener implements DialogInterface.OnClickListener {
    public final BillFragment activity;

    public PassDialogListener(BillFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BillFragment activity = this.activity;
        if (ViewStringHelper.isEditTextEmpty(activity.remarkFieldTwo) || ViewStringHelper.isEditTextEmpty(activity.contactField)) {
            ViewStringHelper.showBillToast(activity, R.string.edi, Toast.LENGTH_SHORT);
            activity.discountSwitch.setChecked(false);
        } else {
            activity.contactText = "pass";
            dialog.dismiss();
        }
    }
}
