/*
 * Load callback that stores a newly loaded interstitial in the static field on Business_card and
 * attaches a dismiss callback, which sets that field back to null once the ad is shown. Load
 * failures fall back to the parent class.
 */
package app.listeners;

import com.lorlaria.tallydose.Business_card;

public class BusinessCardAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final Business_card card;

    public BusinessCardAdLoadCallback(Business_card card) {
        this.card = card;
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
        Business_card.interstitialAd = loadedAd;
        Business_card host = card;

        com.google.android.gms.ads.interstitial.InterstitialAd ad = Business_card.interstitialAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(new BusinessCardAdDismissCallback(host));
        }
    }
}
