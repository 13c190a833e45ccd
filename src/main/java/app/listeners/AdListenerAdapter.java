/*
 * Full-screen ad callback that clears BillFragment's shared static interstitial reference as soon
 * as the ad is shown.
 */
package app.listeners;

public class AdListenerAdapter extends com.google.android.gms.ads.FullScreenContentCallback {
    public AdListenerAdapter(BillFragment host) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clear the interstitial ad
        BillFragment.interstitialAd = null;
    }
}
