/*
 * Click listener that cancels the AlertDialog it was built with, which also runs any cancel
 * listener set on that dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog target;

    public DialogDismissListener(AlertDialog target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = target;
        int mode = RecordFragment.initialMode;
        dialog.cancel();
    }
}
