package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.VideoView;

import com.lorlaria.tallydose.R;

public final class VideoResultCallback implements d.a.e.b_2 {
    public final RecordFragment owner;

    public VideoResultCallback(RecordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object result) {
        d.a.e.a res = ((d.a.e.a) result);
        // Only an OK result with an intent stores videoUri and opens the preview. Otherwise
        // nothing changes.
        if (res.p == Activity.RESULT_OK) {
            Intent data = res.q;
            if (data != null) {
                owner.videoUri = data.getData();
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.I0());
                final VideoView videoView = new VideoView(owner.I0());
                builder.setView(videoView);
                builder.setTitle(R.string.dywtsw);
                // Playback starts before the dialog is shown, and tapping the video toggles play
                // and pause.
                videoView.setVideoURI(owner.videoUri);
                videoView.start();

                // Pause and play
                videoView.setOnClickListener(new PlayToggleListener(videoView));

                // Positive Response
                builder.setPositiveButton(R.string.sav, new ValidateNameDialogClick(owner));

                // Cancel Button
                builder.setNegativeButton(R.string.cancle, new VideoCancelListener(videoView));

                // Save goes through ValidateNameDialogClick, and Cancel through
                // VideoCancelListener, which is given the VideoView.
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

}
