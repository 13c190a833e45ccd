/*
 * Click listener that opens a fixed video link with a VIEW intent from the help center fragment.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenVideoClickListener implements View.OnClickListener {
    public final HelpCenterFragment fragment;

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment fragment = this.fragment;
        // If no installed app can handle the VIEW intent, startActivity throws
        // ActivityNotFoundException.
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://youtu.be/CxsyjBQ5Rvs")));
    }

    public OpenVideoClickListener(HelpCenterFragment fragment) {
        this.fragment = fragment;
    }
}
