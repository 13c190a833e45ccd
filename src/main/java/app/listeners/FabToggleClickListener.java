/*
 * Toggles PartyCreateFragment's form and gallery panels open and closed, using its imagePicked
 * flag as the state. While the panels are open the confirm button shows cancelfab, and while
 * closed it shows fabadd.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.R;

public final class FabToggleClickListener implements View.OnClickListener {
    public final PartyCreateFragment host;

    public FabToggleClickListener(PartyCreateFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        if (!host.imagePicked) {
            host.imagePicked = true;
            // INVISIBLE rather than GONE keeps the panels' space in the layout while they are
            // closed.
            host.formLayout.setVisibility(View.VISIBLE);
            host.galleryLayout.setVisibility(View.VISIBLE);
            host.confirmFab.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(host.requireActivity(), R.drawable.cancelfab));
        } else {
            host.imagePicked = false;
            host.formLayout.setVisibility(View.INVISIBLE);
            host.galleryLayout.setVisibility(View.INVISIBLE);
            host.confirmFab.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(host.requireActivity(), R.drawable.fabadd));

        }
    }
}
