/*
 * Dialog click listener that passes its stored position and view holder to
 * VideoAdapter.toggleCheck; the pressed button index plays no part.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final VideoAdapter target;
    public final int index;
    public final VideoAdapter.VideoViewHolder choice;

    public DialogChoiceListener(VideoAdapter target, int index, VideoAdapter.VideoViewHolder choice) {
        this.target = target;
        this.index = index;
        this.choice = choice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        target.toggleCheck(index, choice);
    }
}
