package app.listeners;

/**
 * Keeps the loaded interstitial in the static LanguageFragment field.
 */
public class InterstitialLoadCallback extends e.g.b.b.a.w.b_2 {
    public final LanguageFragment host;

    @Override
    public void a(e.g.b.b.a.k_2 loadAdError) {}

    @Override
    public void b(Object obj) {
        LanguageFragment.interstitialAd = (e.g.b.b.a.w.a) obj;

        LanguageFragment host2 = this.host;
        e.g.b.b.a.w.a ad = LanguageFragment.interstitialAd;
        if (ad != null) {
            // Attaches CallbackReleaser to the ad that was just stored.
            ad.b(new CallbackReleaser(host2));
        }
    }

    public InterstitialLoadCallback(LanguageFragment host) {
        this.host = host;
    }
}
