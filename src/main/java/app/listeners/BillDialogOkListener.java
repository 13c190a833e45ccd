/*
 * Handles the dialog's OK button by passing the activity and the dialog to a BillCalculator, which
 * runs on the activity's main thread.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Handler;

import com.lorlaria.tallydose.Bill_Editing;

import java.util.Objects;

public final class BillDialogOkListener implements DialogInterface.OnClickListener {
    public final Bill_Editing activity;
    @Override
    public final void onClick(DialogInterface v, int which) {
        Bill_Editing editing = this.activity;
        Objects.requireNonNull(editing);
        // Posting queues the calculation to run after the current click callback returns, instead
        // of running it inside the callback.
        new Handler(editing.getMainLooper()).post(new BillCalculator(editing, v));
    }

    public BillDialogOkListener(Bill_Editing editing) {
        this.activity = editing;
    }
}
