package app.listeners;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.lorlaria.tallydose.R;

import java.io.File;

public final class DeleteOrShareClickListener implements View.OnClickListener
{
    public final VideoAdapter videoAdapter;
    public final ImageEntry item;
    public final int position;
    public final VideoAdapter.VideoViewHolder holder; // Holder reference

    @Override
    public final void onClick(final View view)
    {
        VideoAdapter adapter = this.videoAdapter; // Get adapter reference
        ImageEntry i = this.item; // Get item reference
        int p = this.position; // Get position reference
        VideoAdapter.VideoViewHolder h = this.holder; // Get holder reference
        // With nothing selected, a tap previews the video in a dialog. Once any item is selected,
        // taps toggle this item's selection instead.
        if (adapter.selectedFiles.size() < 1) // If no files are selected
        {
            // i.text must be a string that Uri.parse accepts. The dialog plays from it, while
            // deletion acts on i.file.
            String t = i.text; // Get video URI
            File f = i.file;
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context); // Create dialog builder
            VideoView msg = new VideoView(adapter.context); // Create VideoView
            builder.setView(msg); // Set view for dialog
            builder.setTitle(R.string.dywtsw); // Set dialog title
            msg.setVideoURI(Uri.parse(t)); // Set video URI
            // Calling start before the dialog is shown only requests playback. The video plays
            // once the view is attached and the URI is prepared.
            msg.start(); // Start video playback
            msg.setOnClickListener(new VideoToggleListener(msg)); // Set click listener for video
            // Delete and share receive position p as captured when this listener was created.
            builder.setPositiveButton(R.string.cdel, new DeleteFileClick(adapter, f, p)); // Set positive button for deletion
            builder.setNegativeButton(R.string.share, new DialogChoiceListener(adapter, p, h)); // Set negative button for sharing
            AlertDialog message = builder.create(); // Create the alert dialog
            message.show(); // Show the dialog
        }else{
            adapter.toggleCheck(p,h);
        }
    }

    public DeleteOrShareClickListener(final VideoAdapter videoAdapter, final ImageEntry item,
                                      final int position,
                                      final VideoAdapter.VideoViewHolder holder)
    {
        this.videoAdapter = videoAdapter;
        this.item = item; // Initialize reference
        this.position = position; // Initialize reference
        this.holder = holder; // Initialize reference
    }
}
