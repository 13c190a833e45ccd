/*
 * Copies each filled-in business card input into its matching display text and marks that field as
 * set. Blank inputs leave the old text and flag as they were, and no flag is ever cleared here.
 */
package app.listeners;

import android.view.View;

import app.util.ViewStringHelper;
import com.lorlaria.tallydose.Business_card;

public final class SaveFieldsListener implements View.OnClickListener {
    public final Business_card businessCard;

    public SaveFieldsListener(Business_card businessCard) {
        this.businessCard = businessCard;
    }

    @Override
    public final void onClick(View view) {
        Business_card businessCard = this.businessCard;
        // Each of the six checks is independent, so a partly filled form updates only the fields
        // that hold text.
        if (!ViewStringHelper.isInputEmpty(businessCard.facebookEdit)) {
            businessCard.facebookText2.setText(businessCard.facebookEdit.getText());
            businessCard.facebookSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(businessCard.instagramEdit)) {
            businessCard.instagramText2.setText(businessCard.instagramEdit.getText());
            businessCard.instagramSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(businessCard.nameEdit)) {
            // Only the name is uppercased, so "abc traders" shows as "ABC TRADERS"; the other
            // fields are copied as typed.
            businessCard.nameText2.setText(businessCard.nameEdit.getText().toString().toUpperCase());
            businessCard.nameSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(businessCard.phoneEdit)) {
            businessCard.phoneText2.setText(businessCard.phoneEdit.getText());
            businessCard.phoneSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(businessCard.emailEdit)) {
            businessCard.emailText2.setText(businessCard.emailEdit.getText());
            businessCard.emailSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(businessCard.addressEdit)) {
            businessCard.addressText2.setText(businessCard.addressEdit.getText());
            businessCard.addressSet = true;
        }
    }
}
