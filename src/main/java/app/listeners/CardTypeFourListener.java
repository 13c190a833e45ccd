/*
 * Click listener that opens the Business_card photo dialog with the argument "4", whatever view
 * was clicked.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_card;

public final class CardTypeFourListener implements View.OnClickListener {
    public final Business_card target;

    public CardTypeFourListener(Business_card target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        target.showPhotoDialog("4");
    }
}
