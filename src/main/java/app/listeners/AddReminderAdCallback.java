/*
 * Interstitial ad callback for the reminder screen: when the ad is closed it finishes the host
 * activity, and as soon as the ad appears it clears the shared static ad field.
 */
package app.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.lorlaria.tallydose.AddReminderActivity;

public class AddReminderAdCallback extends FullScreenContentCallback {
    public final AddReminderActivity activity;

    public AddReminderAdCallback(AddReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AddReminderActivity host = activity;
        host.finish();
        // Called right after finish so the closing screen uses a slide-in-left and slide-out-right
        // animation instead of the default transition.
        host.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AddReminderActivity.interstitialAd = null;
    }
}
