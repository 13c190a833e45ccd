/*
 * Resets the AlterFragment save view when run. The save icon is cleared and hidden, the name field
 * is emptied, and the shared static interstitial ad is shown if one is loaded.
 */
package app.listeners;

import android.view.View;

public final class ClearImageRunnable implements Runnable {
    public final AlterFragment activity;

    public ClearImageRunnable(AlterFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AlterFragment activity = this.activity;
        activity.saveIcon.setImageURI(null);
        activity.saveIcon.setVisibility(View.GONE);
        activity.nameField.setText(null);
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = AlterFragment.interstitialAd;
        if (interstitialAd != null) {
            // requireActivity throws if the fragment is no longer attached.
            interstitialAd.show(activity.requireActivity());
        }
    }
}
