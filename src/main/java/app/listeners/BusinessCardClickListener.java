/*
 * On tap, sets the card screen's status to "3" and then rewires its preview, create and photo
 * controls to the copy, validate and card-type listeners.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_card;

public final class BusinessCardClickListener implements View.OnClickListener {
    public final Business_card owner;

    public BusinessCardClickListener(Business_card owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showStatus("3");
        owner.previewButton.setOnClickListener(new BusinessCardCopyListener(owner));
        owner.createButton.setOnClickListener(new BusinessCardValidateListener(owner));
        owner.photoImage.setOnClickListener(new CardTypeClickListener(owner));
    }
}
