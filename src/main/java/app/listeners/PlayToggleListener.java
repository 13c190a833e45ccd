/*
 * Click handler that toggles one VideoView, using isPlaying() to choose: a playing video pauses,
 * and a paused or never-started video starts.
 */
package app.listeners;

import android.view.View;
import android.widget.VideoView;

final public class PlayToggleListener implements View.OnClickListener {
    public final VideoView videoView;

    public PlayToggleListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        VideoView player = videoView;
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }
}
