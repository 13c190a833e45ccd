package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener8 implements DialogInterface.OnClickListener {
    public static final CancelDialogListener8 instance = new CancelDialogListener8();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The ad is read but not used; the only effect is cancelling the dialog.
        com.google.android.gms.ads.interstitial.InterstitialAd ad = BillFragment.interstitialAd;
        dialog.cancel();
    }
}
