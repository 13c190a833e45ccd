package app.listeners;

public class BgResetCallback extends e.g.b.b.a.j_2 {
    public BgResetCallback(AlterFragment fragment) {}

    /**
     * Drops the static AlterFragment interstitial reference when this callback fires.
     */
    @Override
    public void b() {
        AlterFragment.interstitialAd = null;
    }
}
