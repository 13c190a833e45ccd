/*
 * Tap handler for the alter form's floating button that toggles the photo source panels.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorlaria.tallydose.R;

/**
 * Shows or hides the photo source buttons of the alter form, swapping the FAB icon.
 */
public final class FabToggleClick implements View.OnClickListener {
    public final AlterFragment host;

    public FabToggleClick(AlterFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The new state decides both the panel visibility and the icon: cancelfab while the panels
        // are shown, fabadd while they are hidden.
        host.pending = !host.pending;
        int visibility = host.pending ? View.VISIBLE : View.INVISIBLE;
        // INVISIBLE, not GONE, keeps the hidden panels' space in the layout.
        host.formLayout.setVisibility(visibility);
        host.galleryLayout.setVisibility(visibility);
        host.addButton.setImageDrawable(ContextCompat.getDrawable(host.requireActivity(), host.pending ? R.drawable.cancelfab : R.drawable.fabadd));
    }
}
