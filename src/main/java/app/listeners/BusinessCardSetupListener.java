/*
 * On click, points the Business_card preview, create and photo controls at the listeners for card
 * type five and shows status "5" on the activity.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_card;

public final class BusinessCardSetupListener implements View.OnClickListener {
    public final Business_card activity;

    public BusinessCardSetupListener(Business_card businessCard) {
        this.activity = businessCard;
    }

    @Override
    public final void onClick(View view) {
        Business_card activity = this.activity;
        activity.previewButton.setOnClickListener(new BusinessCardFillListener(activity));
        activity.createButton.setOnClickListener(new SubmitValidationListener(activity));
        activity.showStatus("5");
        activity.photoImage.setOnClickListener(new CardTypeFiveListener(activity));
    }
}
