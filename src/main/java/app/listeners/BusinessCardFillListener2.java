/*
 * Copies the text typed into the Business_card edit fields onto the matching card text views when
 * the attached view is clicked. Each field is handled on its own. A filled field updates its text
 * view and sets its flag on the activity. An empty one leaves both untouched, so flags here only
 * ever go to true and earlier ones stay set.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_card;

import app.util.ViewStringHelper;

public final class BusinessCardFillListener2 implements View.OnClickListener {
    public final Business_card activity;

    public BusinessCardFillListener2(Business_card activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Business_card activity = this.activity;
        if (!ViewStringHelper.isInputEmpty(activity.emailEdit)) {
            activity.emailText4.setText(activity.emailEdit.getText());
            activity.emailSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(activity.addressEdit)) {
            activity.addressText4.setText(activity.addressEdit.getText());
            activity.addressSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(activity.nameEdit)) {
            // The name is upper-cased with the default locale, so "blue shop" shows as "BLUE
            // SHOP".
            activity.nameText4.setText(activity.nameEdit.getText().toString().toUpperCase());
            activity.nameSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(activity.phoneEdit)) {
            // The phone number goes to the WhatsApp text view, and its flag is phoneSet.
            activity.whatsappText4.setText(activity.phoneEdit.getText());
            activity.phoneSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(activity.facebookEdit)) {
            activity.facebookText4.setText(activity.facebookEdit.getText());
            activity.facebookSet = true;
        }
        if (!ViewStringHelper.isInputEmpty(activity.instagramEdit)) {
            activity.instagramText4.setText(activity.instagramEdit.getText());
            activity.instagramSet = true;
        }
    }
}
