/*
 * Click handler for HelpCenterFragment that opens a fixed YouTube video through an ACTION_VIEW
 * intent, leaving the choice of app or browser to the system.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class VideoOpenClickListener implements View.OnClickListener {
	
	public final HelpCenterFragment fragment;
	
	public VideoOpenClickListener(HelpCenterFragment reportPage) {
		this.fragment = reportPage;
	}
	
	public final void onClick(View it) {
		this.fragment.startActivity(
				new Intent("android.intent.action.VIEW", Uri.parse("https://youtu.be/exampleVid1")));
	}
}
