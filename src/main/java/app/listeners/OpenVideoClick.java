/*
 * Help-center action that launches a view intent for a fixed tutorial video link.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens the invoice tutorial video. */
public final class OpenVideoClick implements View.OnClickListener {
    /**
     * Used only to start the activity from the fragment.
     */
    public final HelpCenterFragment fragment;

    public OpenVideoClick(HelpCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/exampleInvoice")));
    }
}
