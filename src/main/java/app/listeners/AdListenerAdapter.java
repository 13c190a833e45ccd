package app.listeners;

/**
 * Callback b clears the static interstitialAd. The host argument is not kept.
 */
public class AdListenerAdapter extends e.g.b.b.a.j_2 {
    public AdListenerAdapter(BillFragment host) {
    }

    @Override
    public void b() {
        // Clear the interstitial ad
        BillFragment.interstitialAd = null;
    }
}
