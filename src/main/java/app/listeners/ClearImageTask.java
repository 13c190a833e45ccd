/*
 * Runnable that clears and hides the fragment's save icon, then shows the fragment's static
 * interstitial ad if one is loaded; it changes views, so it must run on the main thread.
 */
package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.view.View;

final public class ClearImageTask implements Runnable {
    public final CreateStockFragment fragment;

    public ClearImageTask(CreateStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CreateStockFragment host = fragment;
        host.saveIcon.setImageURI(null);
        host.saveIcon.setVisibility(View.GONE);
        InterstitialAd interstitialAd = CreateStockFragment.interstitialAd;
        // Null means no ad is ready, and the icon reset above still takes effect.
        if (interstitialAd != null) {
            interstitialAd.show(host.requireActivity());
        }
    }
}
