/*
 * Opens the Business_card activity from the host fragment when a view is clicked, replacing the
 * default transition with a slide-in-left, slide-out-right animation.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lorlaria.tallydose.Business_card;

import java.util.Objects;

public final class BusinessCardOpenListener implements View.OnClickListener {
    public final PartyListFragment host;

    public BusinessCardOpenListener(PartyListFragment host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Objects.requireNonNull(host);
        host.startActivity(new Intent(host.requireActivity(), Business_card.class));
        // Called right after startActivity so the animation applies to this launch.
        host.requireActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
