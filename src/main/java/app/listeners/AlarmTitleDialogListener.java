/*
 * Handles the confirm button of a dialog that names a new reminder. The typed title becomes a
 * folder under Tally/Alarm/ in internal storage, seeded with five text files. The
 * ReminderFragment's list is then reloaded and the dialog closed. A blank title or a title whose
 * folder already exists is rejected with a toast, and the dialog stays open. A write failure shows
 * an error toast.
 */
package app.listeners;

import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class AlarmTitleDialogListener implements android.content.DialogInterface.OnClickListener {
    public final ReminderFragment alarmScreen;
    public final android.widget.EditText titleField;

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        ReminderFragment screen = alarmScreen;
        android.widget.EditText input = titleField;

        Objects.requireNonNull(screen);
        // The folder path uses the raw, untrimmed text, so "Walk" and " Walk" map to different
        // folders, while the blank check below uses trimmed text.
        java.io.File alarmDir = new java.io.File(
                screen.requireContext().getFilesDir(),
                app.util.ViewStringHelper.newBuilderFrom("Tally/Alarm/")
                        .append(input.getText().toString()).append("").toString()
        );
        if (input.getText().toString().trim().isEmpty()) {
            android.widget.Toast.makeText(screen.requireContext(), "Invalid Title", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        if (alarmDir.exists()) {
            input.setError("Title Already Exist's");
            // When the field has focus, the error is set and then cleared at once, so the toast is
            // the only cue left.
            if (input.hasFocus()) {
                input.setError(null);
            }
            android.widget.Toast.makeText(
                    screen.requireContext(), R.string.tae, android.widget.Toast.LENGTH_SHORT).show();
        } else {
            // Checked again because mkdirs runs only when the folder is missing; if creation
            // fails, nothing is written and no message is shown.
            boolean dirExists = alarmDir.exists();
            if (!dirExists) {
                dirExists = alarmDir.mkdirs();
            }
            if (dirExists) {
                try {
                    java.io.File titleFile = new java.io.File(alarmDir, "Title.txt");
                    java.io.BufferedWriter writer = new java.io.BufferedWriter(
                            new java.io.FileWriter(titleFile, false));
                    writer.append(input.getText().toString());
                    writer.close();
                    // The input is emptied right after the title is written, so the later steps do
                    // not read it.
                    input.setText("");
                    titleFile = new java.io.File(alarmDir, "Date.txt");
                    writer = new java.io.BufferedWriter(new java.io.FileWriter(titleFile, false));
                    writer.append("");
                    writer.close();
                    titleFile = new java.io.File(alarmDir, "Time.txt");
                    writer = new java.io.BufferedWriter(new java.io.FileWriter(titleFile, false));
                    writer.append("");
                    writer.close();
                    titleFile = new java.io.File(alarmDir, "Message.txt");
                    writer = new java.io.BufferedWriter(new java.io.FileWriter(titleFile, false));
                    writer.append("");
                    writer.close();
                    titleFile = new java.io.File(alarmDir, "Active.txt");
                    writer = new java.io.BufferedWriter(new java.io.FileWriter(titleFile, false));
                    // A new reminder starts inactive, with empty date, time and message files;
                    // each FileWriter is opened with append false, so any existing file is
                    // overwritten.
                    writer.append("false");
                    writer.close();
                    android.widget.Toast.makeText(
                            screen.requireContext(), "Title Set", android.widget.Toast.LENGTH_SHORT).show();
                    // The list is emptied and refilled by loadReminders, and the adapter is
                    // notified only after both steps.
                    screen.reminders.clear();
                    screen.loadReminders();
                    screen.adapter.notifyDataSetChanged();
                    dialog.cancel();
                } catch (java.io.IOException e) {
                    android.widget.Toast.makeText(
                            screen.getContext(), R.string.eoo, android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public AlarmTitleDialogListener(
            ReminderFragment alarmScreen, android.widget.EditText titleField) {
        this.alarmScreen = alarmScreen;
        this.titleField = titleField;
    }
}
