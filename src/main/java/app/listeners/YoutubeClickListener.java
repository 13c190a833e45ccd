package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

public final class YoutubeClickListener implements View.OnClickListener {
    public final SharingFragment fragment;

    @Override
    public final void onClick(View view) {
        // Builds an ACTION_VIEW intent for the channel URL and hands it to the fragment's S0.
        d.n.b.m_2 hostFragment = this.fragment;
        Objects.requireNonNull(hostFragment);
        hostFragment.S0(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));
    }

    public YoutubeClickListener(SharingFragment sharingFragment) {
        this.fragment = sharingFragment;
    }
}
