/*
 * Full-screen callback attached to the party screen's interstitial that forgets the ad once shown.
 */
package app.listeners;

public class PartyAdContentCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    /**
     * The fragment argument is not stored.
     */
    public PartyAdContentCallback(PartyCreateFragment fragment) {}

    /**
     * Drops the static PartyCreateFragment interstitial reference when this callback fires.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        PartyCreateFragment.interstitialAd = null;
    }
}
