/*
 * Clears and hides the fragment's saveImage preview, then shows PaymentFragment's shared
 * interstitial ad over the host activity.
 */
package app.listeners;

import android.view.View;

public final class ClearImageRunnable2 implements Runnable {
    public final PaymentFragment fragment;

    @Override
    public final void run() {
        PaymentFragment fragment = this.fragment;
        fragment.saveImage.setImageURI(null);
        fragment.saveImage.setVisibility(View.GONE);
        // The ad is static and stays null until one is loaded; requireActivity throws if the
        // fragment is no longer attached.
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd1 = PaymentFragment.interstitialAd;
        if (interstitialAd1 != null) {
            interstitialAd1.show(fragment.requireActivity());
        }
    }

    public ClearImageRunnable2(PaymentFragment fragment) {
        this.fragment = fragment;
    }
}
