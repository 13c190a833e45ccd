/*
 * Click handler that opens a YouTube channel page with an ACTION_VIEW intent started from the
 * ReferFragment, so the system chooses which installed app or browser handles the URI.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

public final class YoutubeClickListener implements View.OnClickListener {
    public final ReferFragment fragment;

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment hostFragment = this.fragment;
        Objects.requireNonNull(hostFragment);
        hostFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));
    }

    public YoutubeClickListener(ReferFragment sharingFragment) {
        this.fragment = sharingFragment;
    }
}
