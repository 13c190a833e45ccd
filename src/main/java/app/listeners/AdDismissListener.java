package app.listeners;

public class AdDismissListener extends com.google.android.gms.ads.FullScreenContentCallback {

    // Drops the cached ad once it has been dismissed
    @Override
    public void onAdShowedFullScreenContent() {
        // Clears the static slot, so every PaymentFragment sees the ad as gone.
        PaymentFragment.interstitialAd = null;
    }

    public AdDismissListener(PaymentFragment paymentFragment) {}
}
