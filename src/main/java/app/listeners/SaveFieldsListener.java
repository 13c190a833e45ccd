package app.listeners;

import android.view.View;

import app.util.ViewStringHelper;
import com.lorlaria.tallydose.Business_card;

/**
 * Copies each non-empty input onto the business card and marks that field as set.
 */
public final class SaveFieldsListener implements View.OnClickListener {
    public final Business_card businessCard;

    public SaveFieldsListener(Business_card businessCard) {
        this.businessCard = businessCard;
    }

    @Override
    public final void onClick(View view) {
        Business_card businessCard = this.businessCard;
        // An empty input is skipped, so the card keeps its earlier text and flag. The flags are
        // only ever set true here, never cleared.
        if (!ViewStringHelper.isInputEmpty(businessCard.nameInput)) {
            businessCard.nameText.setText(businessCard.nameInput.getText());
            businessCard.nameSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(businessCard.businessInput)) {
            businessCard.businessText.setText(businessCard.businessInput.getText());
            businessCard.businessSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(businessCard.codeInput)) {
            // The code is shown in upper case, so "ab12" displays as "AB12"; toUpperCase() uses
            // the default locale.
            businessCard.codeText.setText(businessCard.codeInput.getText().toString().toUpperCase());
            businessCard.codeSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(businessCard.phoneInput)) {
            businessCard.phoneText.setText(businessCard.phoneInput.getText());
            businessCard.phoneSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(businessCard.emailInput)) {
            businessCard.emailText.setText(businessCard.emailInput.getText());
            businessCard.emailSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(businessCard.addressInput)) {
            businessCard.addressText.setText(businessCard.addressInput.getText());
            businessCard.addressSet = true;
        }
    }
}
