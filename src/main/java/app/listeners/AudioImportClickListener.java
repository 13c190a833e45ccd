/*
 * Click handler that starts RecordFragment's audioPickLauncher with a get-content intent limited
 * to audio types.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

/**
 * Picks an audio file from the device; AudioPickResultHandler then asks for its name.
 */
public final class AudioImportClickListener implements View.OnClickListener {
    public final RecordFragment fragment;

    public AudioImportClickListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.audioPickLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"));
    }
}
