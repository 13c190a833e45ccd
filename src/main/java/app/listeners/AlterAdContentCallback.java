package app.listeners;

public class BgResetCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public BgResetCallback(AlterFragment fragment) {}

    /**
     * Drops the static AlterFragment interstitial reference when this callback fires.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        AlterFragment.interstitialAd = null;
    }
}
