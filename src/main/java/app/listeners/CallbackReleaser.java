package app.listeners;

// Clears the fragment's stored interstitial ad when the callback fires.
public class CallbackReleaser extends e.g.b.b.a.j_2 {

    @Override
    public void b() {
        AboutFragment.interstitialAd = null;
    }

    /**
     * The fragment argument is not stored; only the static field is cleared.
     */
    public CallbackReleaser(AboutFragment fragment) {}

}
