/*
 * Dialog button handler that closes the dialog with cancel, which also fires any cancel listener,
 * and then sets a null URI on the VideoView it was given.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.VideoView;

public final class VideoCancelListener implements DialogInterface.OnClickListener {
    public final VideoView videoView;

    @Override
    public final void onClick(DialogInterface v, int which) {
        v.cancel();
        videoView.setVideoURI(null);
    }

    public VideoCancelListener(VideoView videoView2) {
        this.videoView = videoView2;
    }
}
