package app.listeners;

/**
 * The constructor ignores its fragment argument. b only clears the static
 * CreateStockFragment.interstitialAd.
 */
public class AdListener extends e.g.b.b.a.j_2 {

    public AdListener(CreateStockFragment createStockFragment) {
    }

    @Override
    public void b() {
        CreateStockFragment.interstitialAd = null;
    }
}
