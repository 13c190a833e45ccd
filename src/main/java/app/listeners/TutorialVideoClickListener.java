/*
 * Click handler on the help center screen that opens a fixed web address through an ACTION_VIEW
 * intent started from the fragment.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

public final class TutorialVideoClickListener implements View.OnClickListener {

    public final HelpCenterFragment fragment;

    @Override
    public final void onClick(View view) {

        HelpCenterFragment fr = fragment;

        Objects.requireNonNull(fr);

        // startActivity goes through the fragment, which must be attached to an activity when the
        // click arrives.
        fr.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/Tsqe2eKqh2o")));
    }

    public TutorialVideoClickListener(HelpCenterFragment fragment) {
        this.fragment = fragment;
    }
}
