/*
 * Load callback that keeps a loaded interstitial in the static field on AddReminderActivity and
 * attaches an AddReminderAdCallback bound to the activity it was built with.
 */
package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import com.lorlaria.tallydose.AddReminderActivity;

public class ReminderAdLoadCallback extends InterstitialAdLoadCallback {
    public final AddReminderActivity activity;

    public ReminderAdLoadCallback(AddReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
        AddReminderActivity.interstitialAd = loadedAd;
        AddReminderActivity host = activity;

        InterstitialAd ad = AddReminderActivity.interstitialAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(new AddReminderAdCallback(host));
        }
    }

    /**
     * Failures are ignored, so the static field keeps whatever ad, or null, it held before this
     * load.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
