/*
 * Click handler that forwards to CustomizePdfFragment's showNameAndGstDialog; it holds no state
 * besides the fragment.
 */
package app.listeners;

import android.view.View;

public final class FragmentButtonTwoClickListener implements View.OnClickListener {
	
	public final CustomizePdfFragment fragment;
	
	public FragmentButtonTwoClickListener(CustomizePdfFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onClick(View it) {
		this.fragment.showNameAndGstDialog();
	}
}
