/*
 * Click handler that asks AlterFragment to open its image source with the fixed code "101".
 */
package app.listeners;

import android.view.View;

public final class GalleryClickListener implements View.OnClickListener {
	
	public final AlterFragment fragment;
	
	public GalleryClickListener(AlterFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onClick(View it) {
		// Every tap passes the same fixed code, and the view is ignored.
		String tap101 = "101";
		this.fragment.openImageSource(tap101);
	}
}
