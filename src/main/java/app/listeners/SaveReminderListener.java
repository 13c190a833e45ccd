/*
 * On the confirm button of the add-reminder dialog, schedules an alarm at the chosen Calendar time
 * that broadcasts the message and reminder name to AlertReceiver. It then saves the reminder's
 * date, time, message and an active flag as text files under a Tally/Alarm/ folder in the app
 * files directory. Start is opened after a successful save. Either way it then shows the loaded
 * interstitial ad or finishes the activity, and sets the transition animation.
 */
package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.lorlaria.tallydose.AddReminderActivity;
import com.lorlaria.tallydose.AlertReceiver;
import com.lorlaria.tallydose.R;
import com.lorlaria.tallydose.Start;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

import app.util.ViewStringHelper;

public final class SaveReminderListener implements DialogInterface.OnClickListener {
    public final AddReminderActivity activity;
    public final Calendar calendar;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AddReminderActivity addReminderActivity = this.activity;
        Calendar calendar2 = this.calendar;
        String message = addReminderActivity.titleInput.getText().toString();
        Intent intent = new Intent(addReminderActivity, AlertReceiver.class);
        intent.putExtra("msg", message);
        intent.putExtra("name", addReminderActivity.reminderName);
        // Using the hash of reminderName as the request code gives each name its own
        // PendingIntent. FLAG_UPDATE_CURRENT makes a second save under the same name replace the
        // extras of the earlier one instead of adding another. Different names with equal hash
        // codes would share one PendingIntent.
        PendingIntent broadcast = PendingIntent.getBroadcast(addReminderActivity, addReminderActivity.reminderName.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) addReminderActivity.getSystemService("alarm")).set(0, calendar2.getTimeInMillis(), broadcast);
        Toast.makeText(addReminderActivity, (int) R.string.ase, Toast.LENGTH_LONG).show();
        // The folder is not created here, so writing succeeds only if it already exists; otherwise
        // FileWriter throws and the error toast is shown.
        File file = new File(addReminderActivity.getFilesDir(), ViewStringHelper.appendTwoStrings(ViewStringHelper.newBuilderFrom("Tally/Alarm/"), addReminderActivity.reminderName, ""));
        try {
            File file2 = new File(file, "Date.txt");
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file2, false));
            bufferedWriter.append(addReminderActivity.dateText.getText());
            bufferedWriter.close();
            File file3 = new File(file, "Time.txt");
            BufferedWriter bufferedWriter2 = new BufferedWriter(new FileWriter(file3, false));
            bufferedWriter2.append(addReminderActivity.timeText.getText());
            bufferedWriter2.close();
            File file4 = new File(file, "Message.txt");
            BufferedWriter bufferedWriter3 = new BufferedWriter(new FileWriter(file4, false));
            bufferedWriter3.append(addReminderActivity.titleInput.getText().toString());
            bufferedWriter3.close();
            File file5 = new File(file, "Active.txt");
            BufferedWriter bufferedWriter4 = new BufferedWriter(new FileWriter(file5, false));
            bufferedWriter4.append("true");
            bufferedWriter4.close();
            // Start is launched only when all four files were written, while the alarm above is
            // already set even if saving fails.
            Toast.makeText(addReminderActivity, (int) R.string.ms, Toast.LENGTH_SHORT).show();
            addReminderActivity.startActivity(new Intent(addReminderActivity, Start.class));
        } catch (IOException e) {
            Toast.makeText(addReminderActivity, (int) R.string.eoo, Toast.LENGTH_SHORT).show();
        }
        // Show the interstitial ad if one is loaded, otherwise close the screen directly
        InterstitialAd ad = AddReminderActivity.interstitialAd;
        if (ad != null) {
            ad.show(addReminderActivity);
        } else {
            addReminderActivity.finish();
        }
        addReminderActivity.overridePendingTransition(17432576, 17432577);
    }

    public SaveReminderListener(AddReminderActivity addReminderActivity, Calendar calendar2) {
        this.activity = addReminderActivity;
        this.calendar = calendar2;
    }
}
