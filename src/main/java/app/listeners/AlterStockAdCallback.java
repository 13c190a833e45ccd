/*
 * Interstitial display callback that AlterStockAdLoadCallback attaches. It returns
 * AlterStockFragment to its panel view when the ad closes, and it forgets the shared ad as soon as
 * the ad appears.
 */
package app.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;

import android.view.View;

/**
 * Ad callbacks for AlterStockFragment. a resets the screen to the panel with an empty search; b
 * drops the static interstitial ad.
 */
public class AlterStockAdCallback extends FullScreenContentCallback {

    /**
     * Holds the fragment whose views are reset when the ad is dismissed.
     */
    public final AlterStockFragment owner;

    public AlterStockAdCallback(AlterStockFragment alterStockFragment) {
        this.owner = alterStockFragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.formLayout.setVisibility(View.GONE);
        this.owner.panel.setVisibility(View.VISIBLE);
        // Setting null text leaves the search field empty.
        this.owner.stockSearch.setText((CharSequence) null);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The field is static, so clearing it affects every AlterStockFragment instance.
        AlterStockFragment.interstitialAd = null;
    }
}
