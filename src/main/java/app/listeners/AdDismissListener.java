package app.listeners;

public class AdDismissListener extends e.g.b.b.a.j_2 {

    // Drops the cached ad once it has been dismissed
    @Override
    public void b() {
        // Clears the static slot, so every PaymentFragment sees the ad as gone.
        PaymentFragment.interstitialAd = null;
    }

    public AdDismissListener(PaymentFragment paymentFragment) {}
}
