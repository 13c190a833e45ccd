/*
 * Shared stateless dialog-button handler that reads BillFragment's static interstitial ad
 * reference and cancels the dialog whose button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class CancelDialogListener5 implements DialogInterface.OnClickListener {
    public static final CancelDialogListener5 instance = new CancelDialogListener5();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        InterstitialAd ad = BillFragment.interstitialAd;
        dialog.cancel();
    }
}
