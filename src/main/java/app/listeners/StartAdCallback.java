/*
 * Stores a loaded interstitial in the static Start.interstitialAd and attaches a dismissal
 * callback to it. When the ad is closed, the static field is cleared and finishAffinity ends every
 * activity of the task below and including Start.
 */
package app.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lorlaria.tallydose.Start;

/** Keeps the loaded interstitial in Start.interstitialAd; Back on the tabs shows it, and its dismissal leaves the app. */
public final class StartAdCallback extends InterstitialAdLoadCallback {
    public final Start activity;

    public StartAdCallback(Start activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Start.interstitialAd = ad;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before leaving, so the static field never keeps an ad that has already
                // been shown.
                Start.interstitialAd = null;
                activity.finishAffinity();
            }
        });
    }
}
