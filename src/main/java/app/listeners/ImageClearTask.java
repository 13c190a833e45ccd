/*
 * Runnable that clears and hides the PartyCreateFragment's save image, then shows the fragment's
 * static interstitial ad if one is loaded.
 */
package app.listeners;

import android.view.View;

public final class ImageClearTask implements Runnable {
    public final PartyCreateFragment target;

    public ImageClearTask(PartyCreateFragment target) {
        this.target = target;
    }

    @Override
    public final void run() {
        PartyCreateFragment activity = target;
        activity.saveImage.setImageURI(null);
        activity.saveImage.setVisibility(View.GONE);

        // The ad is a shared static; null means none is ready, and this step is skipped.
        if (PartyCreateFragment.interstitialAd != null) {
            PartyCreateFragment.interstitialAd.show(activity.requireActivity());
        }
    }
}
