/*
 * Full-screen ad callback that sets the static interstitial on Business_card to null as soon as
 * the ad is shown; its constructor argument is ignored.
 */
package app.listeners;

import com.lorlaria.tallydose.Business_card;

public class BusinessCardAdDismissCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public BusinessCardAdDismissCallback(Business_card ignored) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Business_card.interstitialAd = null;
    }

}
