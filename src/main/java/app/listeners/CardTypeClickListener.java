/*
 * Click handler that ignores which view was tapped and opens the card screen's photo dialog with
 * the fixed key "3".
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_card;

final public class CardTypeClickListener implements View.OnClickListener {
    public final Business_card businessCard;

    public CardTypeClickListener(Business_card businessCard) {
        this.businessCard = businessCard;
    }

    @Override
    public void onClick(View v) {
        businessCard.showPhotoDialog("3");
    }
}
