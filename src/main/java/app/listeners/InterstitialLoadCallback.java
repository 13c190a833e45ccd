/*
 * Stores a loaded interstitial ad in LanguageFragment's static field and attaches a
 * CallbackReleaser for the host fragment as its full-screen callback. A failed load is ignored, so
 * the static field keeps its previous value.
 */
package app.listeners;

public class InterstitialLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final LanguageFragment host;

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {}

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd obj) {
        LanguageFragment.interstitialAd = obj;

        LanguageFragment host2 = this.host;
        com.google.android.gms.ads.interstitial.InterstitialAd ad = LanguageFragment.interstitialAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(new CallbackReleaser(host2));
        }
    }

    public InterstitialLoadCallback(LanguageFragment host) {
        this.host = host;
    }
}
