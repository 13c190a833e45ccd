package app.listeners;

public class BhResetCallback extends e.g.b.b.a.j_2 {
    public BhResetCallback(PartyCreateFragment fragment) {}

    /**
     * Drops the static PartyCreateFragment interstitial reference when this callback fires.
     */
    @Override
    public void b() {
        PartyCreateFragment.interstitialAd = null;
    }
}
