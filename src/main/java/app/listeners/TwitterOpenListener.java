/*
 * Opens a fixed user profile in the com.twitter.android app when clicked. If no activity can
 * handle the app's URI, it opens the profile's mobile web page instead.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.ViewStringHelper;

import java.util.Objects;

public final class TwitterOpenListener implements View.OnClickListener {
    public final HelpCenterFragment activity;

    public TwitterOpenListener(HelpCenterFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment activity = this.activity;
        Objects.requireNonNull(activity);
        Intent twitterIntent = ViewStringHelper.buildPackageIntent("android.intent.action.VIEW", Uri.parse("twitter://user?user_id=1000000000000000000"), "com.twitter.android");
        // The helper builds a VIEW intent with the package name passed to it. When no app handles
        // that intent, startActivity throws ActivityNotFoundException, which selects the web
        // fallback.
        try {
            activity.startActivity(twitterIntent);
        } catch (ActivityNotFoundException exception) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://mobile.twitter.com/example_account")));
        }
    }
}
