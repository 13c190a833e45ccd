/*
 * Writes the given name to Basic_Info/Name.txt in the app's private files folder, creating that
 * folder first when it is missing.
 */
package app.listeners;

import android.app.Activity;

import com.lorlaria.tallydose.Start;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class SaveNameRunnable implements Runnable {
    public final Start activity;
    public final String name;

    @Override
    public final void run() {
        Activity activity = this.activity;
        String name = this.name;
        boolean isDirCreated = true;
        File participantsFile = new File(activity.getFilesDir(), "Basic_Info");
        if (!participantsFile.exists()) {
            isDirCreated = participantsFile.mkdirs();
        }
        // If mkdirs fails, nothing is written and no error is reported.
        if (isDirCreated) {
            try {
                File Name = new File(participantsFile, "Name.txt");
                // FileWriter without the append flag truncates the file, so it holds only the
                // latest name.
                BufferedWriter Namewriter = new BufferedWriter(new FileWriter(Name));
                Namewriter.append(name);
                Namewriter.close();
            } catch (IOException error) {
                // I/O failures are only printed; callers get no signal.
                error.printStackTrace();
            }
        }
    }

    public SaveNameRunnable(Start activity, String name) {
        this.activity = activity;
        this.name = name;
    }
}
