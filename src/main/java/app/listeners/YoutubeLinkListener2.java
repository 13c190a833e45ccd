/*
 * Click listener that opens a fixed YouTube link from HelpCenterFragment with an ACTION_VIEW
 * intent.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

public final class YoutubeLinkListener2 implements View.OnClickListener {
    public final HelpCenterFragment target;

    public YoutubeLinkListener2(HelpCenterFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        HelpCenterFragment reportActivity = target;
        // startActivity throws ActivityNotFoundException if no installed app can handle the link.
        Objects.requireNonNull(reportActivity);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/VIDEO_ID"));
        reportActivity.startActivity(intent);
    }
}
