package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.Business_card;

public final class SubmitValidationListener implements View.OnClickListener {
    public final Business_card activity;

    public SubmitValidationListener(Business_card activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String toastMessage = null;
        // Checks run in this order and only the first missing item is reported. The card is
        // rendered only when all five flags are set, and emailSet guards the email prompt.
        if (!activity.addressSet) {
            toastMessage = "Enter Address First";
        } else if (!activity.nameSet) {
            toastMessage = "Enter Business Name First";
        } else if (!activity.phoneSet) {
            toastMessage = "Enter Phone No.";
        } else if (!activity.emailSet) {
            toastMessage = "Enter Email";
        } else if (!activity.dealsSet) {
            toastMessage = "Enter Deals";
        }
        if (toastMessage == null)
            activity.renderCard();
        else
            Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show();
    }
}
