/*
 * Binds each LedgerEntry of the given list to an inflated ledger_row. Each holder looks up its
 * four TextViews once, and every bind copies four string fields of the entry into them by index.
 * Each row also gets a BillOpenClickListener built from the adapter, the entry's type and the
 * entry. The constructor keeps the caller's list reference, so later edits to that list reach the
 * screen only after the adapter is notified.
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

/**
 * Ledger rows of FinalView: date, type, bill number and amount. A tap opens the entry for editing.
 */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.RowHolder> {
    public final List<LedgerEntry> items;
    public final Context context;

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView[] cells = new TextView[4];

        public RowHolder(View itemView) {
            super(itemView);
            // The order of these ids must match the order of texts in onBindViewHolder: cell 0
            // gets the date, 1 the type, 2 the bill number and 3 the amount.
            int[] ids = {R.id.dt, R.id.type, R.id.bill, R.id.amt};
            for (int i = 0; i < 4; i++) cells[i] = itemView.findViewById(ids[i]);
        }
    }

    public TransactionAdapter(List<LedgerEntry> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ledger_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        LedgerEntry row = items.get(position);
        String[] texts = {row.date, row.type, row.billNo, row.amount};
        for (int i = 0; i < 4; i++) holder.cells[i].setText(texts[i]);
        // A new listener is set on every bind, so a recycled row opens the entry it now shows, not
        // one it showed before.
        holder.itemView.setOnClickListener(new BillOpenClickListener(this, row.type, row));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
