/*
 * Opens AddReminderActivity for a reminder row, passing the row's displayed title as the name plus
 * the record's date and time.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaria.tallydose.AddReminderActivity;

public final class ReminderItemClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final ContactRecord item;

    public ReminderItemClickListener(RecyclerView.ViewHolder holder, ContactRecord item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        final RecyclerView.ViewHolder finalHolder = holder;
        ContactRecord contact = item;
        Intent reminderIntent = new Intent(v.getContext(), AddReminderActivity.class);
        // The holder must be a ReminderAdapter.ItemViewHolder or this cast throws; the name comes
        // from the shown text, not from the record.
        reminderIntent.putExtra("name", ((ReminderAdapter.ItemViewHolder) finalHolder).titleView.getText().toString());
        reminderIntent.putExtra("date", contact.date);
        reminderIntent.putExtra("time", contact.time);
        v.getContext().startActivity(reminderIntent);
    }
}
