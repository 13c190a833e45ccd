/*
 * Full-screen content callback that clears the shared CreateStockFragment ad reference when the ad
 * is shown.
 */
package app.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The constructor ignores its fragment argument. Showing the ad only clears the static
 * CreateStockFragment.interstitialAd.
 */
public class CreateStockAdCallback extends FullScreenContentCallback {

    public CreateStockAdCallback(CreateStockFragment createStockFragment) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The field is static, so every CreateStockFragment sees it cleared.
        CreateStockFragment.interstitialAd = null;
    }
}
