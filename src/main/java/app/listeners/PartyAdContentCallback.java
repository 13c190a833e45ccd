package app.listeners;

public class BhResetCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public BhResetCallback(PartyCreateFragment fragment) {}

    /**
     * Drops the static PartyCreateFragment interstitial reference when this callback fires.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        PartyCreateFragment.interstitialAd = null;
    }
}
