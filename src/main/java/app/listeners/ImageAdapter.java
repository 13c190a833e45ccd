/*
 * Shows image entries in a RecyclerView, each card with its bitmap, a date and a check icon, and
 * keeps the checked files in selectedFiles. Binding restores each card's check icon from
 * selectedFiles, because a recycled holder would otherwise keep the previous item's state.
 * toggleCheck flips one card, updates selectedFiles and hands the whole list to the context's
 * FileListCallback2. The click and long-click handlers attached during binding receive the
 * adapter, holder and position.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lorlaria.tallydose.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final FileListCallback2 listener;
    public final List<ImageResult> items;
    /**
     * Files are matched with File.equals, so entries with the same path share one check state, and
     * the listener receives this very list rather than a copy.
     */
    public final List<File> selectedFiles = new ArrayList<>();
    public final ViewGroup parent;

    public ImageAdapter(List<ImageResult> items, Context context, ViewGroup parent) {
        this.items = items;
        this.context = context;
        this.parent = parent;
        // The context must implement FileListCallback2, or this cast throws ClassCastException
        // when the adapter is built.
        this.listener = (FileListCallback2) context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.imageshow, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageResult item = items.get(position);
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        imageHolder.imageView.setImageBitmap(item.bitmap);
        imageHolder.dateText.setText(item.date);
        imageHolder.checkIcon.setVisibility(selectedFiles.contains(item.file) ? View.VISIBLE : View.GONE);
        // A fresh PhotoViewAttacher is made on every bind so the image view takes zoom gestures,
        // and update refreshes it for the bitmap just set.
        uk.co.senab.photoview.PhotoViewAttacher attacher = new uk.co.senab.photoview.PhotoViewAttacher(imageHolder.imageView);
        attacher.update();
        imageHolder.card.setOnLongClickListener(new ItemLongClickListener2(this, holder, position));
        imageHolder.card.setOnClickListener(new CropDialogListener(this, item, position, holder));
    }

    public void toggleCheck(RecyclerView.ViewHolder holder, int position) {
        ImageResult item = items.get(position);
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        // The icon's visibility is the current state, with visible meaning checked. A visible icon
        // means the click unchecks the card and removes the file; otherwise it checks the card and
        // adds the file.
        if (imageHolder.checkIcon.getVisibility() == View.VISIBLE) {
            imageHolder.checkIcon.setVisibility(View.GONE);
            selectedFiles.remove(item.file);
        } else {
            imageHolder.checkIcon.setVisibility(View.VISIBLE);
            selectedFiles.add(item.file);
        }
        listener.onFilesListed(selectedFiles);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final ImageView imageView;
        public final CircleImageView checkIcon;

        public final MaterialCardView card;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.iv);
            this.dateText = itemView.findViewById(R.id.nt);
            this.card = itemView.findViewById(R.id.card);
            this.checkIcon = itemView.findViewById(R.id.check);
        }
    }
}
