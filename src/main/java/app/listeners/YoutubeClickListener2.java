/*
 * Opens a fixed YouTube channel page with a VIEW intent, so the system picks a browser or another
 * app that can handle the link.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

public final class YoutubeClickListener2 implements View.OnClickListener {
    public final LanguageFragment owner;

    public YoutubeClickListener2(LanguageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(owner);
        Intent youtubeIntent = new Intent("android.intent.action.VIEW",
                Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000"));
        // When no installed app can handle the link, startActivity throws
        // ActivityNotFoundException.
        owner.startActivity(youtubeIntent);
    }
}
