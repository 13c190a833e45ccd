package app.listeners;

public class FhLatestValueListener extends e.g.b.b.a.w.b_2 {
    public final CreateStockFragment owner;

    public FhLatestValueListener(CreateStockFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(e.g.b.b.a.k_2 error) {
    }

    @Override
    public void b(e.g.b.b.a.w.a ad) {
        // The field is static, so the latest ad replaces any earlier one for every instance.
        CreateStockFragment.interstitialAd = ad;
        if (CreateStockFragment.interstitialAd != null) {
            CreateStockFragment.interstitialAd.b(new CreateStockAdListener(owner));
        }

    }
}
