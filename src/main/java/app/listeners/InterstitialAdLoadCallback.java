package app.listeners;

public class InterstitialAdLoadCallback extends e.g.b.b.a.w.b_2 {

    public final AlterFragment holder;

    public InterstitialAdLoadCallback(AlterFragment holder) {
        this.holder = holder;
    }

    /**
     * A failed load is ignored, so the static ad keeps its previous value.
     */
    @Override
    public void a(e.g.b.b.a.k_2 error) {

    }

    @Override
    public void b(Object o) {
        e.g.b.b.a.w.a rewardedInterstitialAd = (e.g.b.b.a.w.a) o;
        // A static field, so every AlterFragment shares this ad.
        AlterFragment.interstitialAd = rewardedInterstitialAd;
        e.g.b.b.a.w.a loadedAd = AlterFragment.interstitialAd;
        if (loadedAd != null) {
            loadedAd.b(new AlterAdContentCallback(holder));
        }
    }
}
