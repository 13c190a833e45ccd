/*
 * Full-screen ad callback whose only effect is to clear AlterFragment's static interstitial once
 * the ad is shown; its constructor ignores its argument.
 */
package app.listeners;

public class AlterAdContentCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public AlterAdContentCallback(AlterFragment fragment) {}

    /**
     * Drops the static AlterFragment interstitial reference when this callback fires.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        AlterFragment.interstitialAd = null;
    }
}
