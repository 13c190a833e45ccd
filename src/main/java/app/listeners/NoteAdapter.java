/*
 * Shows notes as rows of display date and body text. Each row gets a click listener that carries
 * this adapter, the note and its bound position. The stored context and parent are not read during
 * binding.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaria.tallydose.R;

import java.util.List;

public class NoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<NoteItem> items;
    public final Context context;
    public final ViewGroup parent;

    /**
     * Holds the date and note text views found in the custom_note_adapter layout, so binding does
     * not look them up again.
     */
    public static class NoteViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView bodyView;

        public NoteViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.dt);
            bodyView = itemView.findViewById(R.id.nt);
        }
    }

    public NoteAdapter(List<NoteItem> items, Context context, ViewGroup parent) {
        this.items = items;
        this.context = context;
        this.parent = parent;
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.custom_note_adapter, parent, false);
        return new NoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        NoteItem item = items.get(i);
        NoteViewHolder viewHolder = (NoteViewHolder) holder;
        viewHolder.titleView.setText(item.displayDate);
        viewHolder.bodyView.setText(item.note);
        // The index i is captured when the row binds, and the listener keeps that value until the
        // row is bound again.
        holder.itemView.setOnClickListener(new EditEntryClickListener(this, item, i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
