/*
 * Gives short vibrations when the system haptic feedback setting is on and the app holds the
 * VIBRATE permission. The constructor only builds the settings observer. init must be called to
 * get the Vibrator, read the current setting and register that observer; after that, setting
 * changes update hapticsEnabled.
 */
package snap.gravity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;

public class HapticFeedback {

	public final ContentObserver settingsObserver;
	public final Context context;
	public Vibrator vibrator;
	public boolean hapticsEnabled;
	public long lastVibrateTime;

	public HapticFeedback(Context context) {

		this.context = context;
		settingsObserver = new ContentObserver(null) {
			public void onChange(boolean selfChange) {
				hapticsEnabled = Settings.System.getInt(HapticFeedback.this.context.getContentResolver(),
						Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;
			}
		};
	}

	public void init() {

		boolean canVibrate = context.getPackageManager().checkPermission(
				Manifest.permission.VIBRATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;

		if (canVibrate) {
			vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		}

		Uri hapticFeedbackUri = Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED);
		hapticsEnabled = Settings.System.getInt(context.getContentResolver(),
				Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;

		context.getContentResolver().registerContentObserver(
				hapticFeedbackUri, false, settingsObserver);
	}

	public void performFeedback() {
		if (vibrator != null && hapticsEnabled) {
			long time = SystemClock.uptimeMillis();
			long timeSinceLastVibrate = time - lastVibrateTime;
			// A call less than 125 ms after the last real vibration is dropped: at uptimes 1000
			// and 1100 the second call is skipped, and at 1125 it vibrates. Skipped calls leave
			// lastVibrateTime unchanged.
			if (timeSinceLastVibrate >= 125) {
				vibrator.vibrate(50);
				lastVibrateTime = time;
			}
		}
	}


}
