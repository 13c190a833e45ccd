/*
 * Wraps a Context and, on Android 8.0 or later, registers a "reminders" notification channel with
 * default importance and public lock-screen visibility. It also fetches the NotificationManager on
 * first request.
 */
package app.listeners;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

public class NotificationHelper extends ContextWrapper {

   public NotificationManager notificationManager;
   public final CharSequence channelName = "channel";

    public NotificationHelper(Context context){
        super(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so this helper
            // can be built more than once.
            NotificationChannel channel = new NotificationChannel("reminders", channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setDescription("pcr");
            getNotificationManager().createNotificationChannel(channel);
        }
    }

    /**
     * Below Android O the manager is never fetched, so this returns null there. On O and later it
     * is looked up once and then cached in notificationManager.
     */
    public NotificationManager getNotificationManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = getSystemService(NotificationManager.class);
            }
        }
            return notificationManager;
    }
}
