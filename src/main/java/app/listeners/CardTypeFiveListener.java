/*
 * Click listener that opens the Business_card photo dialog with the argument "5", whatever view
 * was clicked.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_card;

public final class CardTypeFiveListener implements View.OnClickListener {
    public final Business_card target;

    public CardTypeFiveListener(Business_card target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.showPhotoDialog("5");
    }
}
