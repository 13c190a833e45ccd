/*
 * Opens a fixed video link in whatever app handles an ACTION_VIEW Intent, started from the held
 * PartyCreateFragment.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class VideoLinkClickListener implements View.OnClickListener {
    public final PartyCreateFragment fragment;

    public VideoLinkClickListener(PartyCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The URI is parsed on every click, and the fragment's startActivity resolves the handling
        // app.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/qKMcmjw--Qw")));
    }
}
