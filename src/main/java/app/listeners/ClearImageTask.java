package app.listeners;

import android.view.View;

final public class ClearImageTask implements Runnable {
    public final PasswordDialogFragment fragment;

    public ClearImageTask(PasswordDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Clears and hides saveIcon, then calls d with H0() only when the static interstitialAd is
     * non-null.
     */
    @Override
    public void run() {
        PasswordDialogFragment host = fragment;
        host.saveIcon.setImageURI(null);
        host.saveIcon.setVisibility(View.GONE);
        e.g.b.b.a.w.a interstitialAd = PasswordDialogFragment.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.d(host.H0());
        }
    }
}
