/*
 * Posts the reminder notification when an alarm broadcast arrives, with the name extra as the
 * title and the msg extra as the text. It then marks that reminder inactive by overwriting its
 * Active.txt with false.
 */
package com.lorlaria.tallydose;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import app.listeners.NotificationHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class AlertReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra("msg");
        String name = intent.getStringExtra("name");
        Intent intent1 = new Intent(context, Start.class);
        // The fixed request code 1 with FLAG_UPDATE_CURRENT means every reminder shares one
        // PendingIntent to Start. FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent pendingIntent1 = PendingIntent.getActivity(context, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationHelper notificationHelper = new NotificationHelper(context);
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context, "reminders");
        nb.setSmallIcon(R.drawable.ic_stat_notify);
        nb.setContentTitle(name);
        nb.setContentText(msg);
        // auto-cancel when tapped
        nb.setAutoCancel(true);
        // The pattern alternates wait and vibrate durations in milliseconds: wait 1s, vibrate 1s,
        // wait 1s, vibrate 1s, wait 1s.
        nb.setVibrate(new long[]{1000L, 1000L, 1000L, 1000L, 1000L});
        nb.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        nb.setContentIntent(pendingIntent1);
        // default priority
        nb.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // The notification id is always 1, so a new reminder replaces any earlier one still
        // showing.
        notificationHelper.getNotificationManager().notify(1,nb.build());
        try {
            File root;
            root = new File(context.getFilesDir(),"Tally/Alarm/" +  name);
            File active = new File(root, "Active.txt");
            // append=false truncates the file first. If the reminder folder is missing, the writer
            // throws and the error is only printed, after the notification has already been
            // posted.
            BufferedWriter writer = new BufferedWriter(new FileWriter(active, false));
            writer.append("false");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
