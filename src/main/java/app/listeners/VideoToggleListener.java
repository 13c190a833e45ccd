/*
 * Toggles the given VideoView on each click: a playing video is paused, and in any other state
 * playback starts or resumes.
 */
package app.listeners;

import android.view.View;
import android.widget.VideoView;

public final class VideoToggleListener implements View.OnClickListener {
    public final VideoView videoView;

    public VideoToggleListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onClick(View view) {
        VideoView videoView = this.videoView;
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }
}
