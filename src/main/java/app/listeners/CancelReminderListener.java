/*
 * Cancels a named reminder through a flag file, Active.txt, in a per-reminder folder under
 * Tally/Alarm/ in the app's files directory. If the flag already reads "false", an indefinite
 * snackbar is shown on the activity's main layout. Otherwise the listener writes "false", cancels
 * the matching alarm broadcast, shows a toast and returns to the start screen. A read or write
 * failure ends in a short error toast.
 */
package app.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.ViewStringHelper;
import com.google.android.material.snackbar.Snackbar;
import com.lorlaria.tallydose.AddReminderActivity;
import com.lorlaria.tallydose.AlertReceiver;
import com.lorlaria.tallydose.R;
import com.lorlaria.tallydose.Start;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public final class CancelReminderListener implements View.OnClickListener {
    public final AddReminderActivity activity;

    public CancelReminderListener(AddReminderActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
         AddReminderActivity activity = this.activity;
         String name1 = activity.reminderName;
         File file = activity.getFilesDir();
         File reminderDir = new File(file, ViewStringHelper
                 .appendTwoStrings(ViewStringHelper.newBuilderFrom("Tally/Alarm/"), name1, ""));
        try {
             File activeFile = new File(reminderDir, "Active.txt");
             BufferedReader br = new BufferedReader(new FileReader(activeFile));
             StringBuilder text = new StringBuilder();
            String line;
            // Lines are joined with no separator, so a file holding "false" and a trailing newline
            // still compares equal to "false".
            while ((line = br.readLine()) != null)
                text.append(line);
            br.close();
            String isActive = text.toString();
            // Any other content, including an empty file, takes the cancel path.
            if (isActive.equals("false")) {
                 View mainLayout = activity.mainLayout;
                 CharSequence msg = mainLayout.getResources().getText(R.string.esrf);
                 // Create and show Simple Snackbar
                 final int LENGTH_INDEFINITE = -2;
                 // The value -2 is Snackbar's indefinite length, so the message stays until it is
                 // dismissed or replaced.
                 Snackbar.make(mainLayout, msg, LENGTH_INDEFINITE).show();
            } else {
                 File flag = new File(reminderDir, "Active.txt");
                 // Opening with append set to false truncates the file, so afterwards it holds
                 // only "false".
                 BufferedWriter writer = new BufferedWriter(new FileWriter(flag, false));
                 writer.append("false");
                 writer.close();
                AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(activity, AlertReceiver.class);
                 // cancel removes only a PendingIntent with request code name1.hashCode() and an intent equal to
                 // this one under filterEquals, so this must match how the alarm was set.
                 PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, name1.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
                 alarmManager.cancel(pendingIntent);
                Toast.makeText(activity, R.string.rc, Toast.LENGTH_LONG).show();
                Intent startIntent = new Intent(activity, Start.class);
                activity.startActivity(startIntent);
            }
        } catch (IOException e) {
            // A missing flag file raises FileNotFoundException, which is an IOException, so that
            // case ends here too.
            Toast.makeText(activity, R.string.eoo, Toast.LENGTH_SHORT).show();
        }
    }
}
