/*
 * Copies each non-empty field of the Business_card edit form to its matching preview label and
 * marks that field as set. An empty field leaves its label and flag untouched, so a value shown
 * earlier stays. The five checks are independent, so one click can update any subset of the
 * fields.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_card;

import app.util.ViewStringHelper;

public final class BusinessCardFillListener implements View.OnClickListener {
    public final Business_card card;

    @Override
    public final void onClick(View view) {
        Business_card business_card = this.card;
        if (!ViewStringHelper.isInputEmpty(business_card.addressEdit)) {
            business_card.addressText5.setText(business_card.addressEdit.getText());
            business_card.addressSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(business_card.nameEdit)) {
            // The name is shown in upper case, so "corner shop" becomes "CORNER SHOP".
            business_card.nameText5.setText(business_card.nameEdit.getText().toString().toUpperCase());
            business_card.nameSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(business_card.phoneEdit)) {
            business_card.phoneText5.setText(business_card.phoneEdit.getText());
            business_card.phoneSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(business_card.emailEdit)) {
            business_card.emailText5.setText(business_card.emailEdit.getText());
            business_card.emailSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(business_card.dealsEdit)) {
            // The deals text becomes the header with a sparkle prefix, so "10% off" shows as "✨
            // 10% off".
            business_card.headerText1.setText(ViewStringHelper.newBuilderFrom("✨ ")
                    .append((Object) business_card.dealsEdit.getText()).toString());
            business_card.dealsSet = true;
        }
    }

    public BusinessCardFillListener(Business_card business_card) {
        this.card = business_card;
    }
}
