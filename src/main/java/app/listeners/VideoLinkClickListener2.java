/*
 * Help center click handler that opens a fixed video link through an ACTION_VIEW intent started
 * from the fragment, so the system picks the app that handles it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final public class VideoLinkClickListener2 implements View.OnClickListener {
    public final HelpCenterFragment fragment;

    public VideoLinkClickListener2(HelpCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/tutorialVideo")));
    }
}
