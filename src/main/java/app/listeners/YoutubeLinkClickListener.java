/*
 * Click handler that opens a fixed video link through an ACTION_VIEW intent and lets the system
 * choose the app; the clicked view is not read.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class YoutubeLinkClickListener implements View.OnClickListener {
    public final HelpCenterFragment fragment;

    public YoutubeLinkClickListener(HelpCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        HelpCenterFragment f = fragment;

        f.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/BojvIN_txAk")));

    }
}
