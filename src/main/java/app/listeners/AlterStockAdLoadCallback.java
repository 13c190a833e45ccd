/*
 * Load callback that stores each newly loaded interstitial in AlterStockFragment's static field
 * and attaches an AlterStockAdCallback; a failed load leaves the field as it was.
 */
package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class AlterStockAdLoadCallback extends InterstitialAdLoadCallback {
    public final AlterStockFragment owner;

    public AlterStockAdLoadCallback(AlterStockFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public void onAdLoaded(InterstitialAd a) {
        // The field is static, so the newly loaded ad replaces the one held for every instance.
        AlterStockFragment.interstitialAd = a;
        if (AlterStockFragment.interstitialAd != null) {
            // The content callback gets this owner, so the views reset on dismissal belong to the
            // fragment that requested the load.
            AlterStockFragment.interstitialAd.setFullScreenContentCallback(new AlterStockAdCallback(owner));
        }
    }
}
