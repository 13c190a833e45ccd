package app.listeners;

public class FgLatestValueListener extends e.g.b.b.a.w.b_2 {
    public final AlterStockFragment owner;

    public FgLatestValueListener(AlterStockFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(e.g.b.b.a.k_2 k) {
    }

    @Override
    public void b(e.g.b.b.a.w.a a) {
        // The field is static, so the newly loaded ad replaces the one held for every instance.
        AlterStockFragment.interstitialAd = a;
        if (AlterStockFragment.interstitialAd != null) {
            AlterStockFragment.interstitialAd.b(new FragmentAdListener(owner));
        }
    }
}
