/*
 * Toggles audio recording on a RecordFragment through its audioPanelVisible flag. A tap while the
 * flag is set stops recording. Otherwise the tap validates the party name and prepares a
 * MediaRecorder that writes into Audios/<party> in app-specific external storage, then starts it.
 * The party must already have a folder under Tally/Party/ in internal storage. The flag becomes
 * true only after the recorder starts, and every rejection path returns with it false.
 */
package app.listeners;

import com.lorlaria.tallydose.R;

public final class AudioRecordClickListener implements android.view.View.OnClickListener {
    public final RecordFragment recordingScreen;

    @Override
    public final void onClick(android.view.View view) {
        RecordFragment screen = recordingScreen;

        // Toggles recording: when the flag is set the tap stops recording,
        // otherwise it starts a new one.
        if (screen.audioPanelVisible) {
            screen.stopRecording();
            screen.audioPanelVisible = false;
        } else {
            // Start recording — guard against missing party name first.
            screen.recordTimer.setBase(android.os.SystemClock.elapsedRealtime());
            screen.recordTimer.start();
            // The party name is checked in two stages: non-empty text here, then an existing party
            // folder below; both failures set the same error and show the same toast.
            if (!app.util.ViewStringHelper.isViewTextEmpty(screen.partyNameInput)) {
                java.io.File partyDir = new java.io.File(
                        screen.requireContext().getFilesDir(),
                        app.util.ViewStringHelper.appendViewText(
                                screen.partyNameInput,
                                app.util.ViewStringHelper.newBuilderFrom("Tally/Party/")
                        )
                );
                if (partyDir.exists()) {
                    java.io.File audioDir = new java.io.File(
                            screen.requireContext().getExternalFilesDir(null),
                            app.util.ViewStringHelper.appendViewText(
                                    screen.partyNameInput,
                                    app.util.ViewStringHelper.newBuilderFrom("Audios/")
                            )
                    );
                    // Here isStopped holds whether the audio folder exists or was created, and it
                    // is written to the fragment, so it keeps that value after the tap.
                    screen.isStopped = audioDir.exists();
                    if (!screen.isStopped) {
                        screen.isStopped = audioDir.mkdirs();
                    }
                    String fileName = null;
                    if (screen.isStopped) {
                        // With an empty title, the name is built from "Daily Tally" and the
                        // current yyyyMMdd_HHmmss stamp through concatPair; otherwise the title
                        // text is used exactly as typed; either way ".mp3" is added.
                        if (app.util.ViewStringHelper.isEditTextEmpty(screen.titleField)) {
                            String ts = app.util.ViewStringHelper.formatNow(
                                    new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.US));
                            fileName = audioDir + "/" + app.util.ViewStringHelper.concatPair(
                                    "Daily Tally", ts) + ".mp3";
                        } else {
                            fileName = audioDir + "/" + screen.titleField.getText().toString() + ".mp3";
                        }
                        java.io.File existing = new java.io.File(fileName);
                        // An existing file is not overwritten. The flag stays unset, so the next tap
                        // starts a new recording.
                        if (existing.exists()) {
                            app.util.ViewStringHelper.showRecordToast(
                                    screen, R.string.nae, android.widget.Toast.LENGTH_LONG);
                            screen.titleField.setError("Name Already Exist");
                            if (screen.titleField.hasFocus()) {
                                screen.titleField.setError("");
                            }
                            screen.pauseFab.setImageResource(R.drawable.audio);
                            screen.audioPanelVisible = false;
                            return;
                        }
                        // The .mp3 extension does not set the container: the recorder writes 3GPP
                        // with AMR narrowband audio. Source, format, encoder and output file are
                        // set in the order MediaRecorder requires, before prepare.
                        screen.mediaRecorder = new android.media.MediaRecorder();
                        screen.mediaRecorder.setAudioSource(
                                android.media.MediaRecorder.AudioSource.MIC);
                        screen.mediaRecorder.setOutputFormat(
                                android.media.MediaRecorder.OutputFormat.THREE_GPP);
                        screen.mediaRecorder.setAudioEncoder(
                                android.media.MediaRecorder.AudioEncoder.AMR_NB);
                        screen.mediaRecorder.setOutputFile(fileName);
                        screen.audioFile = fileName;
                    }
                    // When the folder could not be made, no recorder was created, so this returns
                    // before prepare is reached.
                    if (!screen.isStopped) {
                        app.util.ViewStringHelper.showRecordToast(
                                screen, R.string.eoo, android.widget.Toast.LENGTH_SHORT);
                        return;
                    }
                    try {
                        screen.mediaRecorder.prepare();
                    } catch (java.io.IOException e) {
                        // The audio folder exists here, so fileName is set; a file that prepare left is removed.
                        if (fileName != null) {
                            java.io.File partial = new java.io.File(fileName);
                            if (partial.exists()) {
                                if (partial.delete()) {
                                    app.util.ViewStringHelper.showRecordToast(
                                            screen, R.string.eoo, android.widget.Toast.LENGTH_SHORT);
                                }
                            } else {
                                app.util.ViewStringHelper.showRecordToast(
                                        screen, R.string.eoo, android.widget.Toast.LENGTH_SHORT);
                            }
                        }
                        // The recorder is not prepared, so it is released instead of started.
                        screen.mediaRecorder.release();
                        screen.mediaRecorder = null;
                        return;
                    }
                    // Reached only after prepare succeeds; a runtime exception thrown by start is
                    // not caught here.
                    screen.mediaRecorder.start();
                } else {
                    // This branch means the name is non-empty but no party folder exists for it.
                    screen.partyNameInput.setError("Enter Valid Name");
                    if (screen.partyNameInput.hasFocus()) {
                        screen.partyNameInput.setError("");
                    }
                    app.util.ViewStringHelper.showRecordToast(
                            screen, R.string.in, android.widget.Toast.LENGTH_SHORT);
                    return;
                }
            } else {
                screen.partyNameInput.setError("Enter Valid Name");
                if (screen.partyNameInput.hasFocus()) {
                    screen.partyNameInput.setError("");
                }
                app.util.ViewStringHelper.showRecordToast(
                        screen, R.string.in, android.widget.Toast.LENGTH_SHORT);
                return;
            }
            // Reached only once the recorder has started; the flag now sends the next tap to the
            // stop branch.
            screen.pauseFab.setImageResource(R.drawable.audio);
            screen.audioPanelVisible = true;
        }
    }

    public AudioRecordClickListener(RecordFragment recordingScreen) {
        this.recordingScreen = recordingScreen;
    }
}
