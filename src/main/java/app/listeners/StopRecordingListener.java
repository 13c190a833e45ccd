package app.listeners;

import android.view.View;

final public class StopRecordingListener implements View.OnClickListener {
    public final RecordFragment fragment;

    public StopRecordingListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        RecordFragment host = fragment;
        // Release is skipped when no recorder exists, and the field is nulled so one recorder is
        // never released twice.
        if (host.mediaRecorder != null) {
            host.mediaRecorder.release();
            host.mediaRecorder = null;
            if (host.audioFile != null) new java.io.File(host.audioFile).delete();
        }
        // progressDialog is cancelled and recordLayout shown whether or not a recorder existed.
        host.progressDialog.cancel();
        host.recordLayout.setVisibility(View.VISIBLE);
        // The next tap on the record button starts a new recording instead of stopping this one.
        host.audioPanelVisible = false;
    }
}
