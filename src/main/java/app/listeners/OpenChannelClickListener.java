package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

// Click listener to open youtube channel
public final class OpenChannelClickListener implements View.OnClickListener
{
    public final HelpCenterFragment activity; // Fragment reference

    @Override
    public final void onClick(final View v)
    {
        // The channel address is fixed in the string below, so pointing to another channel means
        // editing it.
        androidx.fragment.app.Fragment fragment = this.activity; // Local reference
        // Open youtube channel link
        Intent i = new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://www.youtube.com/channel/UCexampleChannelId000000"));
        fragment.startActivity(i); // Start activity
    }

    public OpenChannelClickListener(HelpCenterFragment activity)
    {
        this.activity = activity;
    }
}
