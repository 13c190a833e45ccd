/*
 * Handles a click by asking the held Business_card activity to show its photo dialog.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_card;

public final class BusinessCardClickListener2 implements View.OnClickListener {
    public final Business_card businessCardActivity;

    public BusinessCardClickListener2(Business_card businessCardActivity) {
        this.businessCardActivity = businessCardActivity;
    }

    @Override
    public final void onClick(View v) {
        // The fixed argument "1" is passed as is, and showPhotoDialog decides what it selects.
        businessCardActivity.showPhotoDialog("1");
    }
}
