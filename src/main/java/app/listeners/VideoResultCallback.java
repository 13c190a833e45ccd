/*
 * Handles a returned video result for RecordFragment. On RESULT_OK with data, it stores the
 * video's Uri on the fragment and opens a dialog that plays it. Tapping the video toggles
 * playback, the save button goes to ValidateNameDialogClick, and the cancel button is given the
 * VideoView.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.VideoView;

import com.lorlaria.tallydose.R;

public final class VideoResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final RecordFragment owner;

    public VideoResultCallback(RecordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult res) {
        if (res.getResultCode() == Activity.RESULT_OK) {
            Intent data = res.getData();
            if (data != null) {
                // The Uri is stored on the fragment before the dialog opens, so the save handler
                // can take it from there.
                owner.videoUri = data.getData();
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.requireContext());
                final VideoView videoView = new VideoView(owner.requireContext());
                builder.setView(videoView);
                builder.setTitle(R.string.dywtsw);
                videoView.setVideoURI(owner.videoUri);
                // Playback starts before the dialog is shown, so the video is already running when
                // the dialog appears.
                videoView.start();

                // Pause and play
                videoView.setOnClickListener(new PlayToggleListener(videoView));

                // Positive Response
                builder.setPositiveButton(R.string.sav, new ValidateNameDialogClick(owner));

                // Cancel Button
                builder.setNegativeButton(R.string.cancle, new VideoCancelListener(videoView));

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

}
