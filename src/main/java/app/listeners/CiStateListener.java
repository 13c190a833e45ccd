package app.listeners;

public class CiStateListener extends e.g.b.b.a.w.b_2 {
    public final PaymentFragment parent;

    public CiStateListener(PaymentFragment fragment) {
        this.parent = fragment;
    }

    /**
     * Stores the loaded ad in the static field, then attaches a dismiss listener bound to the
     * owning PaymentFragment.
     */
    @Override
    public void b(Object obj) {
        e.g.b.b.a.w.a loadedAd = (e.g.b.b.a.w.a) obj;
        PaymentFragment.interstitialAd = loadedAd;
        PaymentFragment bcFragment = this.parent;
        e.g.b.b.a.w.a interstitialAd = PaymentFragment.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.b(new AdDismissListener(bcFragment));
        }
    }
}
