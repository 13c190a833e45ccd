/*
 * Runnable for a Business_card activity that blanks and hides saveImageView, then shows the static
 * interstitial with the activity as host.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_card;

/**
 * Clears the save animation, then shows the interstitial ad when one is loaded.
 */
public final class BusinessCardRunnable implements Runnable {
    public final Business_card card;

    public BusinessCardRunnable(Business_card card) {
        this.card = card;
    }

    @Override
    public final void run() {
        // setImageURI(null) removes the current image before the view is hidden.
        card.saveImageView.setImageURI(null);
        card.saveImageView.setVisibility(View.GONE);
        if (Business_card.interstitialAd != null) {
            Business_card.interstitialAd.show(card);
        }
    }
}
