/*
 * On click, moves the business card screen to another mode. The preview, create and photo controls
 * get new listeners bound to the same activity, and the activity's status is set to "4".
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_card;

public final class BusinessCardSetupListener2 implements View.OnClickListener {
    public final Business_card activity;

    public BusinessCardSetupListener2(Business_card activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Business_card activity = this.activity;
        // Each click builds new listener objects, replacing whatever these views had before.
        activity.previewButton.setOnClickListener(new BusinessCardFillListener2(activity));
        activity.createButton.setOnClickListener(new BusinessCardRefreshListener(activity));
        activity.showStatus("4");
        activity.photoImage.setOnClickListener(new CardTypeFourListener(activity));
    }
}
