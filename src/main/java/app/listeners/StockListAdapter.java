/*
 * Rows come from the stocklistview layout and are filled from the items list by position, so the
 * list and getItemCount must agree. The text colour depends on whether the value and change
 * strings start with a minus sign.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaria.tallydose.R;

import java.util.List;

/**
 * RecyclerView adapter for showing stock items (name, value, rate, change).
 * Binds each row and sets a long-click listener on it.
 */
public class StockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<StockItem> items;
    public final Context context;

    public StockListAdapter(List<StockItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The RecyclerView attaches the row itself, so attachToRoot is false and the parent only
        // supplies layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.stocklistview, parent, false);
        return new StockViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StockItem item = items.get(position);
        // The cast holds because onCreateViewHolder only ever returns a StockViewHolder.
        StockViewHolder vh = (StockViewHolder) holder;

        // Set text values
        vh.nameView.setText(item.name);
        vh.valueView.setText(item.value);
        // Only a value starting with "-" gets a colour here, for example "-40" turns red; other
        // values keep whatever colour the view already has.
        if (item.value.startsWith("-")) {
            vh.valueView.setTextColor(context.getResources().getColor(R.color.red));
        }
        vh.rateView.setText(item.rate);

        // Set change view color & text
        if (item.change.startsWith("-")) {
            vh.changeView.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            vh.changeView.setTextColor(context.getResources().getColor(R.color.green));
        }
        vh.changeView.setText(item.change);

        // Long click handler for the row
        holder.itemView.setOnLongClickListener(new LongClickDeleteListener(this, item, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ViewHolder that binds stock item views.
     */
    public static class StockViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views are looked up once per holder, so binding does not search the view tree each
         * time.
         */
        public final TextView nameView, valueView, rateView, changeView;

        public StockViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.sn);
            valueView = itemView.findViewById(R.id.sq);
            rateView = itemView.findViewById(R.id.su);
            changeView = itemView.findViewById(R.id.sv);
        }
    }
}
