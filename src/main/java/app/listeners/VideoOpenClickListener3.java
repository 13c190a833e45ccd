/*
 * Click handler for ReminderFragment that opens a fixed YouTube video through an ACTION_VIEW
 * intent, letting the system pick the app or browser.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class VideoOpenClickListener3 implements View.OnClickListener {
	
	public final ReminderFragment fragment;
	
	public VideoOpenClickListener3(ReminderFragment backupPage) {
		this.fragment = backupPage;
	}
	
	public final void onClick(View it) {
		this.fragment.startActivity(
				new Intent("android.intent.action.VIEW", Uri.parse("https://youtu.be/exampleVid3")));
	}
}
