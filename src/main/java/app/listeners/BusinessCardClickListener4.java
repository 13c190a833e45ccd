package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_card;

// Switches the business card to status "2" and rebinds its buttons
public final class BusinessCardClickListener4 implements View.OnClickListener
{
    public final Business_card activity; // Activity reference

    @Override
    public final void onClick(final View v)
    {
        Business_card card = this.activity; // Local reference
        // Set status to 2
        String initialise = "2";
        // Each click sets status "2" and replaces the listeners on previewButton, createButton and
        // photoImage with new instances bound to this card.
        card.showStatus(initialise);

        card.previewButton.setOnClickListener(new SaveFieldsListener(card));

        card.createButton.setOnClickListener(new BusinessCardShowClickListener(card));

        card.photoImage.setOnClickListener(new CardSelectClickListener(card));
    }

    public BusinessCardClickListener4(Business_card activity)
    {
        this.activity = activity;
    }
}
