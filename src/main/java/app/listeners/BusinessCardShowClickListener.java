/*
 * Click handler that only forwards to the card's validateFields and ignores the clicked view.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_card;

public final class BusinessCardShowClickListener implements View.OnClickListener {
    public final Business_card card;

    public BusinessCardShowClickListener(Business_card card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        this.card.validateFields();
    }
}
