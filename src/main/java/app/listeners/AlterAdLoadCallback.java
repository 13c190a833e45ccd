/*
 * Interstitial load callback for AlterFragment. A loaded ad is stored in the static
 * AlterFragment.interstitialAd and given an AlterAdContentCallback, which clears that field again
 * when the ad shows.
 */
package app.listeners;

public class AlterAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {

    public final AlterFragment holder;

    public AlterAdLoadCallback(AlterFragment holder) {
        this.holder = holder;
    }

    /**
     * A failed load is ignored, so the static ad keeps its previous value.
     */
    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {

    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd o) {
        com.google.android.gms.ads.interstitial.InterstitialAd rewardedInterstitialAd = o;
        // A static field, so every AlterFragment shares this ad.
        AlterFragment.interstitialAd = rewardedInterstitialAd;
        // The ad is read back from the static field before the callback is attached; if the load
        // delivered null, no callback is set.
        com.google.android.gms.ads.interstitial.InterstitialAd loadedAd = AlterFragment.interstitialAd;
        if (loadedAd != null) {
            // holder is passed on, but AlterAdContentCallback does not keep it.
            loadedAd.setFullScreenContentCallback(new AlterAdContentCallback(holder));
        }
    }
}
