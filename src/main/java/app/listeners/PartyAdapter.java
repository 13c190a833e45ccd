/*
 * Shows parties as rows of name, photo and an optional closing balance, colouring the balance red
 * or green by its suffix. Tapping a row runs OpenFinalViewListener with this adapter and the row's
 * holder. The items list is public and not final, so other code can assign a new list.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaria.tallydose.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PartyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Assigning a new list does not redraw the rows; RecyclerView rebinds only after a notify
     * call.
     */
    public List<BitmapItem> items;

    /**
     * Holds the name, photo and balance views found in the partylist layout.
     */
    public static class PartyViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final CircleImageView photoView;
        public final TextView balanceView;

        public PartyViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.li);
            photoView = itemView.findViewById(R.id.proimg);
            balanceView = itemView.findViewById(R.id.clb);
        }
    }

    public PartyAdapter(List<BitmapItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public PartyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.partylist, parent, false);
        return new PartyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BitmapItem item = items.get(position);
        PartyViewHolder viewHolder = (PartyViewHolder) holder;
        viewHolder.nameView.setText(item.label);
        viewHolder.photoView.setImageBitmap(item.bitmap);
        String tag = item.tag;
        // A null tag leaves the balance view's text and colour as they were in the holder.
        if (tag != null) {
            // The text is the cbn string with the tag appended directly; no separator is added
            // here.
            viewHolder.balanceView.setText(context.getString(R.string.cbn) + tag);
            // Case-sensitive suffix check: "1,200 Dr." (or "Dr") shows red, while "1,200 Cr." or any other
            // ending shows green.
            if (tag.endsWith("Dr.") | tag.endsWith("Dr")) {
                viewHolder.balanceView.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                viewHolder.balanceView.setTextColor(context.getResources().getColor(R.color.green));
            }
        }
        // Each bind attaches a new listener, replacing the one left from the holder's previous
        // row.
        holder.itemView.setOnClickListener(new OpenFinalViewListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
