/*
 * Opens a fixed page in the Facebook app when that app is installed and enabled, and picks the app
 * URI form by the app's version code. An installed but disabled app only gets a toast. If the
 * package lookup throws, for instance because the app is not installed, or no activity accepts the
 * app URI, the catch opens the web address instead.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

public final class FacebookOpenClickListener implements View.OnClickListener {
	
	public final LanguageFragment fragment;
	
	public FacebookOpenClickListener(LanguageFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onClick(View it) {
		LanguageFragment aboutPage = this.fragment;
		Objects.requireNonNull(aboutPage);
		try {
			if (aboutPage.requireContext().getPackageManager().getApplicationInfo("com.facebook.katana", 0).enabled) {
				String URL = "fb://page/000000000000000";
				if (aboutPage.requireContext().getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
					URL = "fb://facewebmodal/f?href=" + "https://www.facebook.com/000000000000000";
				}
				aboutPage.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(URL)));
			} else {
				Toast.makeText(aboutPage.requireContext(), "Facebook App not Found", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			aboutPage.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/000000000000000")));
		}
	}
}
