/*
 * Click handler that forwards to CustomizePdfFragment's showWebLinkDialog; it holds no state
 * besides the fragment.
 */
package app.listeners;

import android.view.View;

public final class FragmentButtonOneClickListener implements View.OnClickListener {
	
	public final CustomizePdfFragment fragment;
	
	public FragmentButtonOneClickListener(CustomizePdfFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onClick(View it) {
		this.fragment.showWebLinkDialog();
	}
}
