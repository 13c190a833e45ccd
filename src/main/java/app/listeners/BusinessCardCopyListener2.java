/*
 * On a button click, copies each business card input field into its matching display text and sets
 * the activity's flag for that field. Empty inputs are skipped, so their earlier display text and
 * flag stay as they were. If a field is cleared and the button clicked again, the card keeps the
 * earlier value.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_card;

import app.util.ViewStringHelper;

public final class BusinessCardCopyListener2 implements View.OnClickListener {
    public final Business_card activity;

    @Override
    public final void onClick(View v) {
        Business_card activity2 = this.activity;
        if (!ViewStringHelper.isInputEmpty(activity2.emailEdit)) {
            activity2.emailText1.setText(activity2.emailEdit.getText());
            activity2.emailSet = true;
        }

        if (!ViewStringHelper.isInputEmpty(activity2.addressEdit)) {
            activity2.addressText1.setText(activity2.addressEdit.getText());
            activity2.addressSet = true;
        }

        if (!ViewStringHelper.isInputEmpty(activity2.nameEdit)) {
            // The name is the only value changed on the way: it is shown in upper case using the
            // default locale.
            activity2.nameText1.setText(activity2.nameEdit.getText().toString().toUpperCase());
            activity2.nameSet = true;
        }

        if (!ViewStringHelper.isInputEmpty(activity2.phoneEdit)) {
            activity2.phoneText1.setText(activity2.phoneEdit.getText());
            activity2.phoneSet = true;
        }

        if (!ViewStringHelper.isInputEmpty(activity2.websiteEdit)) {
            activity2.websiteText1.setText(activity2.websiteEdit.getText());
        }
        // This line sits outside the check, so websiteSet becomes true even when the website input
        // is empty.
        activity2.websiteSet = true;

        if (!ViewStringHelper.isInputEmpty(activity2.facebookEdit)) {
            activity2.facebookText1.setText(activity2.facebookEdit.getText());
            activity2.facebookSet = true;
        }

        if (!ViewStringHelper.isInputEmpty(activity2.instagramEdit)) {
            activity2.instagramText1.setText(activity2.instagramEdit.getText());
            activity2.instagramSet = true;
        }
    }

    public BusinessCardCopyListener2(Business_card activity2) {
        this.activity = activity2;
    }
}
