/*
 * Load callback for the party screen's interstitial ad. A successful load puts the ad in the
 * static PartyCreateFragment.interstitialAd and attaches PartyAdContentCallback, which sets that
 * field back to null once the ad is shown.
 */
package app.listeners;

public class PartyAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {

    public final PartyCreateFragment holder;

    public PartyAdLoadCallback(PartyCreateFragment holder){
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
        com.google.android.gms.ads.interstitial.InterstitialAd rewardedInterstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) o;
        // Any other object type throws ClassCastException above. Stored statically, so it is
        // shared by every PartyCreateFragment.
        PartyCreateFragment.interstitialAd = rewardedInterstitialAd;
        // The ad is read back from the static field before the null check, so the callback is
        // attached to whatever that field now holds.
        com.google.android.gms.ads.interstitial.InterstitialAd loadedAd = PartyCreateFragment.interstitialAd;
        if (loadedAd != null) {
            // With this callback the static reference is dropped as soon as the ad goes full
            // screen.
            loadedAd.setFullScreenContentCallback(new PartyAdContentCallback(holder));
        }
    }
}
