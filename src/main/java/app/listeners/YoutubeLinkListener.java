/*
 * Opens a fixed video link from the host PaymentFragment with a plain VIEW intent, leaving the
 * system to pick the app.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class YoutubeLinkListener implements View.OnClickListener {
    public final PaymentFragment host;

    @Override
    public final void onClick(View view) {
        PaymentFragment hostFragment = host;
        hostFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://youtu.be/exampleVideo")));
    }

    public YoutubeLinkListener(PaymentFragment host) {
        this.host = host;
    }
}
