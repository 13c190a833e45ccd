/*
 * Click handler that stops the recording and clears the flag when the audio panel flag is set;
 * when the flag is not set, it only shows a short toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

public final class RecordToggleClickListener implements View.OnClickListener {
    public final RecordFragment fragment;

    public RecordToggleClickListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RecordFragment f = fragment;
        if (f.audioPanelVisible) {
            f.stopRecording();
            f.audioPanelVisible = false;
        } else {
            Toast.makeText(f.requireContext(), "Start Recording First", Toast.LENGTH_SHORT).show();
        }
    }
}
