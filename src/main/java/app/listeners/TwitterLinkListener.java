/*
 * Opens a Twitter profile, first in the Twitter app through an intent limited to its package,
 * falling back to the mobile web page when no activity can handle that intent.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.ViewStringHelper;

public final class TwitterLinkListener implements View.OnClickListener {
    public final ReferFragment host;

    @Override
    public final void onClick(View view) {
        ReferFragment hostFragment = host;
        Intent intent = ViewStringHelper.buildPackageIntent(
                "android.intent.action.VIEW",
                Uri.parse("twitter://user?user_id=0000000000000000000"),
                "com.twitter.android");
        try {
            hostFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            hostFragment.startActivity(new Intent(
                    "android.intent.action.VIEW", Uri.parse("https://mobile.twitter.com/exampleaccount")
            ));
        }
    }

    public TwitterLinkListener(ReferFragment host) {
        this.host = host;
    }
}
