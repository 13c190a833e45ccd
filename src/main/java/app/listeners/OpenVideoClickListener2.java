/*
 * Opens a fixed video address with a generic VIEW intent, so the system picks the app that handles
 * it. startActivity throws if no app can handle the intent.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenVideoClickListener2 implements View.OnClickListener {
    public final HelpCenterFragment owner;

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment fragment = this.owner;
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://youtu.be/VIDEO_ID")));
    }

    public OpenVideoClickListener2(HelpCenterFragment owner) {
        this.owner = owner;
    }
}
