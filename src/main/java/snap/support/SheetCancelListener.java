/*
 * Click handler for a DatePickerDialog that gives haptic feedback and then cancels the dialog.
 */
package snap.support;

import android.app.Dialog;
import android.view.View;

public final class SheetCancelListener implements View.OnClickListener {

    public final com.wdullaer.materialdatetimepicker.date.DatePickerDialog fragment;

    public SheetCancelListener(com.wdullaer.materialdatetimepicker.date.DatePickerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.tryVibrate();
        // tryVibrate always runs. The dialog is cancelled only when there is one.
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            // cancel runs the dialog's cancel listener and then dismisses it.
            dialog.cancel();
        }
    }

}
