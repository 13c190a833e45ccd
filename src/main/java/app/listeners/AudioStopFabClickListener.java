package app.listeners;

import android.content.Intent;
import android.view.View;

/**
 * Picks an audio file from the device; PickVideoResultHandler then asks for its name.
 */
public final class AudioStopFabClickListener implements View.OnClickListener {
    public final RecordFragment fragment;

    public AudioStopFabClickListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.videoCaptureLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"));
    }
}
