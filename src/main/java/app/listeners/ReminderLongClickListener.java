/*
 * Long press on a reminder row asks whether to delete that reminder.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.lorlaria.tallydose.R;

public final class ReminderLongClickListener implements View.OnLongClickListener {
    /**
     * The adapter, record and position are fixed when the listener is created and passed on
     * unchanged to the delete action.
     */
    public final ReminderAdapter adapter;
    public final ContactRecord contact;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        ReminderAdapter adapter = this.adapter;
        ContactRecord contact = this.contact;
        int position = this.position;
        // Asks for delete confirmation. Yes runs DeleteAlarmListener with this row's view, record
        // and position; no uses the shared close listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle(R.string.dt);
        // The long-pressed view is handed to DeleteAlarmListener together with the record and
        // position.
        builder.setPositiveButton(R.string.yes, new DeleteAlarmListener(adapter, view, contact, position));
        builder.setNegativeButton(R.string.no, CloseClickListener.instance);
        builder.create().show();
        // Returning false leaves the long press unconsumed, so the view may also treat it as a
        // regular click.
        return false;
    }

    public ReminderLongClickListener(ReminderAdapter adapter, ContactRecord contact, int position) {
        this.adapter = adapter;
        this.contact = contact;
        this.position = position;
    }
}
