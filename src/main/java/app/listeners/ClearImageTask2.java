/*
 * Runnable that clears and hides the fragment's saveView image, then shows the interstitial ad
 * held in rewardedAd if one is present.
 */
package app.listeners;

import android.view.View;

public final class ClearImageTask2 implements Runnable {
    public final RecordFragment fragment;

    public ClearImageTask2(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void run() {
        fragment.saveView.setImageURI(null);
        fragment.saveView.setVisibility(View.GONE);
        com.google.android.gms.ads.interstitial.InterstitialAd ad = fragment.rewardedAd;
        // With no ad, the task ends once the image is hidden.
        if (ad != null) {
            ad.show(fragment.requireActivity());
        }
    }
}
