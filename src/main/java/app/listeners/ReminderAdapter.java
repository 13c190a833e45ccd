/*
 * Fills reminder rows in a RecyclerView with each entry's name, message or a fallback, date and
 * time or a fallback, a bell icon when active, and a round badge showing the first letter of the
 * name. Taps go to ReminderItemClickListener, and long presses go to ReminderLongClickListener,
 * which receives this adapter and the row position.
 */
package app.listeners;

import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import com.lorlaria.tallydose.R;

import java.util.List;

/**
 * Binds each ContactRecord to a row built from alarm_items. The list is kept by reference, so later
 * changes to it show only after the adapter is notified.
 */
public class ReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<ContactRecord> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactRecord item = items.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.titleView.setText(item.name);
        // A null message shows the nms string instead.
        if (item.message != null) {
            itemViewHolder.repeatInfoView.setText(item.message);
        }
        else itemViewHolder.repeatInfoView.setText(R.string.nms);
        // active is compared with the exact text "true", so "True" or any other value shows no
        // bell. A null active would throw.
        if (item.active.equals("true")) itemViewHolder.activeView.setImageResource(R.drawable.ic_notifications_on_white_24dp);
        else itemViewHolder.activeView.setImageDrawable(null);

            // A non-null name must have at least one character, because substring(0, 1) needs it.
            // A null name leaves the holder's previous thumbnail in place.
            if (item.name != null) {
            String firstName = item.name;
            String generateAlphabetThumbnail = firstName.substring(0, 1);
            // Pick a random colour from the generator's palette
            TextDrawable alphabetShapeDrawable = TextDrawable.builder().buildRound(generateAlphabetThumbnail, ColorGenerator.MATERIAL.getRandomColor());
            // The colour is drawn at random on every bind, so the same entry can change colour
            // when it scrolls back into view.
            itemViewHolder.thumbnailView.setImageDrawable(alphabetShapeDrawable);
        }

        // date must not be null. An empty date shows the ndt string; otherwise date and time are
        // joined by one space, so "D" and "T" give "D T".
        if (!item.date.isEmpty()){
           String dateTime = item.date + " " + item.time;
           itemViewHolder.dateTimeView.setText(dateTime);
        }
        else itemViewHolder.dateTimeView.setText(R.string.ndt);
        holder.itemView.setOnClickListener(new ReminderItemClickListener(holder, item));

        // The position captured at bind time is what the long-click listener receives.
        holder.itemView.setOnLongClickListener(new ReminderLongClickListener(this, item, position));

    }

    public ReminderAdapter(List<ContactRecord> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot set to false because RecyclerView attaches the
        // view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alarm_items, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Looks up the five row views once per inflated row and reuses them on every bind.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView dateTimeView;
        public final TextView repeatInfoView;
        public final ImageView thumbnailView;
        public final ImageView activeView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.recycle_title);
            dateTimeView = itemView.findViewById(R.id.recycle_date_time);
            repeatInfoView = itemView.findViewById(R.id.recycle_repeat_info);
            thumbnailView = itemView.findViewById(R.id.thumbnail_image);
            activeView = itemView.findViewById(R.id.active_image);
        }
    }
}
