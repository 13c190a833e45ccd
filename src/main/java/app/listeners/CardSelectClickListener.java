/*
 * Forwards a click to the Business_card activity's showPhotoDialog, always passing the fixed tag
 * "2".
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_card;

public final class CardSelectClickListener implements View.OnClickListener {
	
	public final Business_card activity;
	
	public CardSelectClickListener(Business_card activity) {
		this.activity = activity;
	}
	
	public final void onClick(View it) {
		String tap15 = "2";
		this.activity.showPhotoDialog(tap15);
	}
}
