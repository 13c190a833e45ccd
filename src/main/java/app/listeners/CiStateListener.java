/*
 * Ad load callback that stores a loaded interstitial ad in PaymentFragment's static field and
 * attaches an AdDismissListener bound to the fragment.
 */
package app.listeners;

public class CiStateListener extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final PaymentFragment parent;

    public CiStateListener(PaymentFragment fragment) {
        this.parent = fragment;
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
        // The field is static, so the ad is shared by every PaymentFragment instance rather than
        // held by this one.
        PaymentFragment.interstitialAd = loadedAd;
        PaymentFragment bcFragment = this.parent;
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = PaymentFragment.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new AdDismissListener(bcFragment));
        }
    }
}
