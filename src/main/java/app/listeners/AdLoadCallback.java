package app.listeners;

import java.util.Objects;

/**
 * The loaded ad goes into the static BillFragment.interstitialAd, which all instances share.
 */
public class AdLoadCallback extends e.g.b.b.a.w.b_2 {
    public final BillFragment ownerFragment;

    @Override
    public void b(Object interstitialAd) {
        e.g.b.b.a.w.a ad = (e.g.b.b.a.w.a) interstitialAd;
        BillFragment.interstitialAd = ad;
        BillFragment owner = ownerFragment;
        Objects.requireNonNull(owner);
        e.g.b.b.a.w.a currentAd = BillFragment.interstitialAd;
        if (currentAd != null) {
            currentAd.b(new AdListenerAdapter(owner));
        }
    }

    public AdLoadCallback(BillFragment ownerFragment) {
        this.ownerFragment = ownerFragment;
    }

    /**
     * A load failure is ignored, so the static field keeps its previous value.
     */
    @Override
    public void a(e.g.b.b.a.k_2 loadAdError) {
    }
}
