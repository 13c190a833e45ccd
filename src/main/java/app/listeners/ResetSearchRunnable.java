/*
 * Runs after an alter-stock save. It clears and hides the save icon, then either shows the
 * interstitial ad or returns the screen to the stock search.
 */
package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.view.View;

public final class ResetSearchRunnable implements Runnable {
    public final AlterStockFragment owner;

    @Override
    public final void run() {
        AlterStockFragment owner = this.owner;
        // A null URI clears the image before the icon is hidden.
        owner.saveIcon.setImageURI(null);
        owner.saveIcon.setVisibility(View.GONE);
        // Show the loaded interstitial, otherwise go back to the stock search
        InterstitialAd interstitialAd = AlterStockFragment.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(owner.requireActivity());
        } else {
            owner.formLayout.setVisibility(View.GONE);
            owner.panel.setVisibility(View.VISIBLE);
            // The search text is cleared before showDropDown, so the suggestion list opens
            // unfiltered.
            owner.stockSearch.setText(null);
            owner.stockSearch.showDropDown();
        }
    }

    public ResetSearchRunnable(AlterStockFragment owner) {
        this.owner = owner;
    }
}
