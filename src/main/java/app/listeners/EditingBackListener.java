/*
 * Handles the back control on the editing screen. It shows the interstitial ad if one is loaded,
 * otherwise finishes the activity, and applies a slide transition in both cases.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Editing;

public final class EditingBackListener implements View.OnClickListener {
    public final Editing activity;

    public EditingBackListener(Editing activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Editing activity = this.activity;
        com.google.android.gms.ads.interstitial.InterstitialAd ad = activity.interstitialAd;
        // A null ad means none is loaded, so the screen closes directly.
        if (ad != null) {
            ad.show(activity);
        } else {
            activity.finish();
        }
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
