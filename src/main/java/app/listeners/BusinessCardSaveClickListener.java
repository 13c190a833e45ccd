/*
 * Checks the card's seven set-flags in a fixed order and toasts a prompt for the first one still
 * false. The card is rendered only when all seven are set.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.Business_card;

public final class BusinessCardSaveClickListener implements View.OnClickListener {
    public final Business_card card;

    public BusinessCardSaveClickListener(Business_card card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        Business_card card = this.card;
        String message;

        if (!card.emailSet) {
            message = "Enter Email First";
        } else if (!card.addressSet) {
            message = "Enter Address First";
        } else if (!card.nameSet) {
            message = "Enter Business Name First";
        } else if (!card.phoneSet) {
            message = "Enter Phone No.";
        } else if (!card.websiteSet) {
            message = "Enter Website";
        } else if (!card.facebookSet) {
            message = "Enter Facebook id";
        } else if (!card.instagramSet) {
            message = "Enter Instagram Id";
        } else {
            // Returns early so no toast follows a successful render.
            card.renderCard();
            return;
        }

        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(card, message, 0).show();
    }
}
