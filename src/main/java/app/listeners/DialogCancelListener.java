/*
 * Click handler that reads Start's static interstitial ad reference and then cancels the
 * AlertDialog given at construction, firing its cancel listener if one is set.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lorlaria.tallydose.Start;

public final class DialogCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        InterstitialAd ad = Start.interstitialAd;
        dialog.cancel();
    }
}
