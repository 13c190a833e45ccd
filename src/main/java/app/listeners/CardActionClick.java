/*
 * Click handler that asks the Business_card to pick an image with the request string "101", then
 * cancels the dialog that offered the choice.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.lorlaria.tallydose.Business_card;

public final class CardActionClick implements View.OnClickListener {
    public final Business_card card;
    public final AlertDialog dialog;
    public CardActionClick(Business_card card, AlertDialog dialog) {
        this.card = card;
        this.dialog = dialog;
    }
    @Override public final void onClick(View v) { card.pickImage("101"); dialog.cancel();}
}
