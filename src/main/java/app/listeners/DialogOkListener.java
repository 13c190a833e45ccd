/*
 * Dialog button listener that accepts the Bill_Editing dialog only when both the HSN field and the
 * extra field hold text.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.R;

public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final Bill_Editing target;

    public DialogOkListener(Bill_Editing target) {
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bill_Editing editing = target;
        // If either field is empty, the toast is shown and lockSwitch is unchecked, so the user
        // has to switch it on again.
        if (ViewStringHelper.isEditTextEmpty(editing.hsnEdit) || ViewStringHelper.isEditTextEmpty(editing.extraEdit)) {
            Toast.makeText(editing, R.string.edi, Toast.LENGTH_SHORT).show();
            editing.lockSwitch.setChecked(false);
        } else {
            // Success is signalled by writing "pass" into folderName before the explicit dismiss.
            editing.folderName = "pass";
            dialog.dismiss();
        }
    }
}
