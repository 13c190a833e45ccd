/*
 * Lists video entries in a RecyclerView, each row with a thumbnail bitmap, a date and a check
 * icon, and tracks the checked files in selectedFiles. Binding restores each row's check icon from
 * selectedFiles, because a recycled holder would otherwise keep old state. It also attaches a
 * DeleteOrShareClickListener to the whole row with the adapter, entry, position and holder.
 * toggleCheck flips one row and passes the same selectedFiles list to the context's
 * FileListCallback3.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaria.tallydose.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final FileListCallback3 listener;
    public final List<ImageEntry> items;
    public final List<File> selectedFiles = new ArrayList<>();

    public VideoAdapter(List<ImageEntry> items, Context context) {
        this.items = items;
        this.context = context;
        // The context must implement FileListCallback3, or this cast throws ClassCastException.
        this.listener = (FileListCallback3) context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_adapter, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        ImageEntry item = items.get(position);
        videoHolder.dateText.setText(item.date);
        videoHolder.imageView.setImageBitmap(item.bitmap);
        // Checked state is found with File.equals on the entry's file, so it follows the file
        // rather than the row.
        videoHolder.checkIcon.setVisibility(selectedFiles.contains(item.file) ? View.VISIBLE : View.GONE);
        videoHolder.itemView.setOnClickListener(new DeleteOrShareClickListener(this, item, position, videoHolder));
    }

    public final void toggleCheck(int position, VideoViewHolder Vholder) {
        ImageEntry item = items.get(position);
        // The icon's visibility is the current state, with visible meaning checked. A visible icon
        // means the call unchecks the row and removes the file; otherwise it checks the row and
        // adds the file.
        if (Vholder.checkIcon.getVisibility() == View.VISIBLE) {
            Vholder.checkIcon.setVisibility(View.GONE);
            selectedFiles.remove(item.file);
        } else {
            Vholder.checkIcon.setVisibility(View.VISIBLE);
            selectedFiles.add(item.file);
        }
        listener.onFilesReady(selectedFiles);
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView dateText;
        public final CircleImageView checkIcon;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.im);
            this.dateText = itemView.findViewById(R.id.vi_date);
            this.checkIcon = itemView.findViewById(R.id.vcheckm);
        }
    }
}
