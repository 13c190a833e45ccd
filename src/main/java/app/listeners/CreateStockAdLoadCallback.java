/*
 * Load callback that publishes each loaded interstitial in the static
 * CreateStockFragment.interstitialAd and attaches a CreateStockAdCallback; a failure leaves the
 * field as it was.
 */
package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class CreateStockAdLoadCallback extends InterstitialAdLoadCallback {
    public final CreateStockFragment owner;

    public CreateStockAdLoadCallback(CreateStockFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The field is static, so the latest ad replaces any earlier one for every instance.
        CreateStockFragment.interstitialAd = ad;
        if (CreateStockFragment.interstitialAd != null) {
            // owner is handed on, but CreateStockAdCallback does not keep it.
            CreateStockFragment.interstitialAd.setFullScreenContentCallback(new CreateStockAdCallback(owner));
        }

    }
}
