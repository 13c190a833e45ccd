/*
 * Click handler that calls RecordFragment's launchVideoIntent with the fixed tag "101".
 */
package app.listeners;

import android.view.View;

public final class ShowCodeClickListener implements View.OnClickListener {
	
	public final RecordFragment fragment;
	
	public ShowCodeClickListener(RecordFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onClick(View it) {
		String tap101 = "101";
		this.fragment.launchVideoIntent(tap101);
	}
}
