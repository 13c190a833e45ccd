/*
 * Opens a fixed Instagram profile link on click, first aiming the view intent at the Instagram app
 * package so the profile opens in that app.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.ViewStringHelper;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class InstagramOpenListener implements View.OnClickListener {
    public final HelpCenterFragment host;

    public InstagramOpenListener(HelpCenterFragment host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment displayValue = this.host;
        Objects.requireNonNull(displayValue);
        // The intent is built with the Instagram package name; when no activity matches it,
        // startActivity throws ActivityNotFoundException and the catch below takes over.
        Intent intent = ViewStringHelper.buildPackageIntent("android.intent.action.VIEW", Uri.parse("https://instagram.com/sample_app_profile?utm_medium=copy_link"), "com.instagram.android");
        try {
            displayValue.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // Instagram app missing: open the profile in a browser instead
            displayValue.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://instagram.com/sample_app_profile?utm_medium=copy_link")));
        }
    }
}
