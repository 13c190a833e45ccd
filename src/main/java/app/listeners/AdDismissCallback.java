/*
 * Reacts to a full-screen ad opened from the Editing activity: showing the ad clears the
 * activity's stored ad reference, and dismissing it finishes the activity with a slide animation.
 */
package app.listeners;

import com.lorlaria.tallydose.Editing;

public class AdDismissCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final Editing editingActivity;

    @Override
    public void onAdShowedFullScreenContent() {
        editingActivity.interstitialAd = null;
    }

    public AdDismissCallback(Editing editingActivity) {
        this.editingActivity = editingActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Editing activity = editingActivity;
        activity.finish();
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

}
