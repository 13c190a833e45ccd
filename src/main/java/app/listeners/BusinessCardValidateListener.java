/*
 * Checks that the card's fields were filled in a fixed order: address, then name, then phone and
 * website, then deals. It renders the card only when all are set, and otherwise shows a short
 * toast naming the first missing step.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.Business_card;

public final class BusinessCardValidateListener implements View.OnClickListener {
    public final Business_card activity;

    public BusinessCardValidateListener(Business_card activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
         Business_card activity = this.activity;
         String validationMsg = "Enter Address First";
        if (!activity.addressSet)
            validationMsg = "Enter Address First";
        else if  (!activity.nameSet)
            validationMsg = "Enter Business Name First";
        else if (!activity.phoneSet || !activity.websiteSet)
            validationMsg = "Enter Phone No.";
        else if (activity.dealsSet) {
            // The return skips the toast below once the card is rendered.
            activity.renderCard();
            return;
        } else
            validationMsg = "Enter Deals";
        Toast.makeText(activity, validationMsg, Toast.LENGTH_SHORT).show();
    }
}
