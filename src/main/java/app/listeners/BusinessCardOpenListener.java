package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lorlaria.tallydose.Business_card;

import androidx.fragment.app.Fragment;

import java.util.Objects;

/**
 * Starts Business_card from the host's activity with a slide transition.
 */
public final class BusinessCardOpenListener implements View.OnClickListener {
    public final PartyListFragment host;

    public BusinessCardOpenListener(PartyListFragment host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment displayValue = this.host;
        Objects.requireNonNull(displayValue);
        displayValue.startActivity(new Intent(displayValue.requireActivity(), Business_card.class));
        // This must come after starting the activity so the slide animations apply to that
        // transition.
        displayValue.requireActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
