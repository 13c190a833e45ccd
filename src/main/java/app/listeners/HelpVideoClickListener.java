/*
 * Click handler for the party list's help view that opens a fixed web address through an
 * ACTION_VIEW intent started from the fragment.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

public final class HelpVideoClickListener implements View.OnClickListener {

    public final PartyListFragment fragment;

    @Override
    public final void onClick(View view) {

        PartyListFragment fr = fragment;

        Objects.requireNonNull(fr);

        // The intent is started through the fragment, so the fragment must be attached to an
        // activity when the click arrives.
        fr.startActivity(new Intent( Intent.ACTION_VIEW, Uri.parse("https://youtu.be/qKMcmjw--Qw")));
    }

    public HelpVideoClickListener(PartyListFragment fragment) {
        this.fragment = fragment;
    }
}
