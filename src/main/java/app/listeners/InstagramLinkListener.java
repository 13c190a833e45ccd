/*
 * Opens a fixed Instagram profile link when the attached view is clicked, trying the Instagram app
 * first and any handler of the link second.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class InstagramLinkListener implements View.OnClickListener {
    public final ReferFragment host;

    public InstagramLinkListener(ReferFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Prefer the Instagram app; fall back to any handler of the link
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("https://instagram.com/sample_account?utm_medium=copy_link"));
        // Limits the intent to that package, so startActivity throws ActivityNotFoundException
        // when it is not installed.
        intent.setPackage("com.instagram.android");
        try {
            host.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Same link with no package set, so the system may pick any app that handles it.
            host.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://instagram.com/sample_account?utm_medium=copy_link")));
        }
    }
}
