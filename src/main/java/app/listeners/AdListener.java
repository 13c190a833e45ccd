package app.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The constructor ignores its fragment argument. b only clears the static
 * CreateStockFragment.interstitialAd.
 */
public class AdListener extends FullScreenContentCallback {

    public AdListener(CreateStockFragment createStockFragment) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        CreateStockFragment.interstitialAd = null;
    }
}
