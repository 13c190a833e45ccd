/*
 * Handles a click by running a BillEditingTask for the held Bill_Editing screen on AsyncTask's
 * shared background executor.
 */
package app.listeners;

import android.os.AsyncTask;
import android.view.View;

import com.lorlaria.tallydose.Bill_Editing;

public final class BillEditingClickListener implements View.OnClickListener {
    public final Bill_Editing bill_editing;

    public BillEditingClickListener(Bill_Editing bill_editing) {
        this.bill_editing = bill_editing;
    }

    @Override
    public final void onClick(View view) {
        // The static AsyncTask.execute(Runnable) runs the task off the main thread on AsyncTask's
        // serial executor, so bill-editing tasks from repeated clicks run one after another.
        AsyncTask.execute(new BillEditingTask(bill_editing));
    }
}
