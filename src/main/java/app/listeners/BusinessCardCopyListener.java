/*
 * Copies each non-empty input of the Business_card activity into its preview text and sets the
 * matching flag, so the activity knows that field was filled.
 */
package app.listeners;

import android.view.View;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.Business_card;

public final class BusinessCardCopyListener implements View.OnClickListener {
    public final Business_card activity;

    public BusinessCardCopyListener(Business_card activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Business_card activity = this.activity;
        // An empty input leaves both the preview text and its flag as they were, so an earlier
        // value stays on the card.
        if (!ViewStringHelper.isInputEmpty(activity.addressEdit)) {
            activity.addressText3.setText(activity.addressEdit.getText());
            activity.addressSet = true;
        }

        if (!ViewStringHelper.isInputEmpty(activity.nameEdit)) {
            // The name is shown upper-cased, using the device's default locale.
            activity.nameText3.setText(activity.nameEdit.getText().toString().toUpperCase());
            activity.nameSet = true;
        }

        if (!ViewStringHelper.isInputEmpty(activity.phoneEdit)) {
            // The phone input fills emailText3.
            activity.emailText3.setText(activity.phoneEdit.getText());
            activity.phoneSet = true;
        }

        if (!ViewStringHelper.isInputEmpty(activity.websiteEdit)) {
            activity.websiteText3.setText(activity.websiteEdit.getText());
            activity.websiteSet = true;
        }

        if (!ViewStringHelper.isInputEmpty(activity.dealsEdit)) {
            // Deals are shown with a sparkle character and a space in front.
            activity.dealsText.setText(ViewStringHelper.newBuilderFrom("\u2728 ").append((Object) activity.dealsEdit.getText()).toString());
            activity.dealsSet = true;
        }

    }
}
