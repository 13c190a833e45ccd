/*
 * Lists recordings as rows of date and file name and lets the user mark rows, keeping the marked
 * files in selectedFiles. The hosting context must implement FileListCallback, and each toggle
 * hands it the whole current selection. Each bind attaches a long-click listener and a play
 * listener, both built with this adapter, the row position and the holder.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaria.tallydose.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<AudioItem> items;
    public final SelectionListener selectionListener;
    /**
     * Selection is keyed by File, not by position, so it survives rebinding; contains and remove
     * rely on File equality, which compares paths.
     */
    public final List<File> selectedFiles = new ArrayList<>();
    public final Context context;
    public final FileListCallback host;

    public interface SelectionListener {
    }

    public static class AudioViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;
        public final CircleImageView checkMark;
        public final ImageView checkIcon;

        public AudioViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.dt);
            subtitleView = itemView.findViewById(R.id.an);
            checkMark = itemView.findViewById(R.id.checkm);
            checkIcon = itemView.findViewById(R.id.ivv);
        }
    }

    public AudioAdapter(List<AudioItem> items, SelectionListener selectionListener, Context context) {
        this.items = items;
        this.selectionListener = selectionListener;
        this.context = context;
        // The cast throws ClassCastException when the context does not implement FileListCallback,
        // so the adapter must be created with such a context.
        host = (FileListCallback) context;
    }

    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.audio_adapter, parent, false);
        return new AudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AudioItem item = items.get(position);
        AudioViewHolder viewHolder = (AudioViewHolder) holder;
        viewHolder.subtitleView.setText(item.fileName);
        viewHolder.titleView.setText(item.date);
        // A recycled holder shows this row's own selection, not that of its previous row.
        boolean selected = selectedFiles.contains(item.file);
        viewHolder.checkMark.setVisibility(selected ? View.VISIBLE : View.GONE);
        viewHolder.checkIcon.setVisibility(selected ? View.GONE : View.VISIBLE);
        viewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, item, position, viewHolder));
        viewHolder.itemView.setOnClickListener(new PlayClickListener(this, position, viewHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The check mark's visibility is the selection state read here, so the holder must be showing
     * the row at position; a visible mark is cleared and its file removed, otherwise the mark is
     * shown and the file added.
     */
    public final void toggleSelection(int position, RecyclerView.ViewHolder holder) {
        AudioItem item = items.get(position);
        AudioViewHolder viewHolder = (AudioViewHolder) holder;

        if (viewHolder.checkMark.getVisibility() == View.VISIBLE) {
            viewHolder.checkMark.setVisibility(View.GONE);
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
            selectedFiles.remove(item.file);
        } else {
            viewHolder.checkMark.setVisibility(View.VISIBLE);
            viewHolder.checkIcon.setVisibility(View.GONE);
            selectedFiles.add(item.file);
        }
        // The host gets the same list object on every call, so later toggles show up in the list
        // it already holds.
        host.onFilesLoaded(selectedFiles);
    }
}
