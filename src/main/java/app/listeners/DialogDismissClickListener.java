/*
 * Click handler that cancels the alert dialog it was given; unlike a plain dismiss, cancelling
 * also runs any cancel listener set on that dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.lorlaria.tallydose.Start;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog d = dialog;
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = Start.interstitialAd;
        d.cancel();
    }
}
