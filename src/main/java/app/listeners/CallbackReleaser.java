package app.listeners;

// Clears the fragment's stored interstitial ad when the callback fires.
public class CallbackReleaser extends com.google.android.gms.ads.FullScreenContentCallback {

    @Override
    public void onAdShowedFullScreenContent() {
        LanguageFragment.interstitialAd = null;
    }

    /**
     * The fragment argument is not stored; only the static field is cleared.
     */
    public CallbackReleaser(LanguageFragment fragment) {}

}
