/*
 * Receives the result of an interstitial ad load for a BillFragment: a loaded ad is kept in
 * BillFragment's static field and given a content callback bound to the owner fragment, and a
 * failed load is ignored.
 */
package app.listeners;

import java.util.Objects;

public class AdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final BillFragment ownerFragment;

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        com.google.android.gms.ads.interstitial.InterstitialAd ad = interstitialAd;
        BillFragment.interstitialAd = ad;
        BillFragment owner = ownerFragment;
        // Throws NullPointerException when no owner was supplied, after the ad has already been
        // stored in the static field.
        Objects.requireNonNull(owner);
        com.google.android.gms.ads.interstitial.InterstitialAd currentAd = BillFragment.interstitialAd;
        if (currentAd != null) {
            currentAd.setFullScreenContentCallback(new AdListenerAdapter(owner));
        }
    }

    public AdLoadCallback(BillFragment ownerFragment) {
        this.ownerFragment = ownerFragment;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
    }
}
