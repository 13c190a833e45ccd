/*
 * Runnable that sets the Start screen toolbar's navigation icon back to the drawer icon when it
 * runs.
 */
package app.listeners;

import com.lorlaria.tallydose.R;
import com.lorlaria.tallydose.Start;

public final class ToolbarIconRunnable implements Runnable {
	
	public final Start activity;
	
	public ToolbarIconRunnable(Start activity) {
		this.activity = activity;
	}
	
	public final void run() {
		this.activity.toolbar.setNavigationIcon(R.drawable.ic_drawer);
	}
}
