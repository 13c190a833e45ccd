/*
 * Starts the audio-recording flow for RecordFragment when its button is tapped. Without a pending
 * rationale for RECORD_AUDIO, it inflates the audio_record layout into a dialog and stores that
 * dialog, title field, cancel button, timer and pause button on the fragment. It then attaches the
 * toggle and record listeners. Otherwise it shows an explanatory dialog whose positive button is
 * handled by AppSettingsListener2.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

public final class RecordAudioClickListener implements View.OnClickListener {
    public final RecordFragment fragment;

    @Override
    public final void onClick(View view) {
        RecordFragment recordFragment = this.fragment;
        // shouldShowRequestPermissionRationale returns true only after the user has denied the
        // permission without asking not to be asked again. In every other case, including when
        // access is already granted, the recording dialog opens.
        if (!recordFragment.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
            View inflate = recordFragment.getLayoutInflater().inflate(R.layout.audio_record, recordFragment.container, false);
            Button button = (Button) inflate.findViewById(R.id.save1);
            // The views are kept on the fragment rather than in locals, so they outlive this
            // click; the cancelButton check at the end of the method relies on that.
            recordFragment.titleField = (EditText) inflate.findViewById(R.id.rn);
            recordFragment.cancelButton = (Button) inflate.findViewById(R.id.acanc);
            recordFragment.recordTimer = (Chronometer) inflate.findViewById(R.id.timer);
            recordFragment.pauseFab = (FloatingActionButton) inflate.findViewById(R.id.arecb);
            AlertDialog.Builder builder = new AlertDialog.Builder(recordFragment.requireContext());
            builder.setView(inflate);
            recordFragment.progressDialog = builder.create();
            recordFragment.progressDialog.show();
            // Taps outside the dialog no longer close it; the flag is set on the created dialog
            // after show(), and the same is done for the rationale dialog below.
            recordFragment.progressDialog.setCanceledOnTouchOutside(false);
            button.setOnClickListener(new RecordToggleClickListener(recordFragment));
            recordFragment.pauseFab.setOnClickListener(new AudioRecordClickListener(recordFragment));
        } else {
            // Explain why the microphone permission is needed and offer to open the settings
            AlertDialog.Builder builder2 = new AlertDialog.Builder(recordFragment.requireContext());
            builder2.setTitle((int) R.string.gts);
            TextView textView = new TextView(recordFragment.requireContext());
            ViewStringHelper.applyTextViewSettings(textView, 20, 1, 17.0f, R.string.reya);
            builder2.setView(textView);
            builder2.setPositiveButton((int) R.string.ops, new AppSettingsListener2(recordFragment));
            builder2.setNegativeButton((int) R.string.cancle, ListCancelListener.instance);
            AlertDialog create = builder2.create();
            create.show();
            create.setCanceledOnTouchOutside(false);
        }
        // This runs in both branches, so it depends on cancelButton having been set by this click
        // or by an earlier recording dialog.
        if (recordFragment.cancelButton != null) recordFragment.cancelButton.setOnClickListener(new StopRecordingListener(recordFragment));
    }

    public RecordAudioClickListener(RecordFragment recordFragment) {
        this.fragment = recordFragment;
    }
}
