/*
 * Click handler for the audio button that toggles the audio panels when the form is ready,
 * flipping the fragment's isAudioEnabled flag and swapping the button icon to match.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

public final class FabToggleClick2 implements View.OnClickListener {
    public final RecordFragment fragment;
    public FabToggleClick2(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The toggle runs only when partyNameInput has text, recording is true and mediaPath is
        // non-empty; failing any of these goes to the name error branch.
        if (!ViewStringHelper.isViewTextEmpty(
                fragment.partyNameInput) && fragment.recording && !fragment.mediaPath.isEmpty()) {
            if (!fragment.isAudioEnabled) {
                // Enabling shows both panels and sets the cancel icon; disabling hides them as
                // INVISIBLE, which keeps their layout space.
                fragment.isAudioEnabled = true;
                fragment.audioPanel.setVisibility(View.VISIBLE);
                fragment.audioStopPanel.setVisibility(View.VISIBLE);
                fragment.audioFab.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.cancelfab));
            } else {
                fragment.isAudioEnabled = false;
                fragment.audioPanel.setVisibility(View.INVISIBLE);
                fragment.audioStopPanel.setVisibility(View.INVISIBLE);
                fragment.audioFab.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(fragment.requireActivity(),R.drawable.fabadd));
            }
        } else {
            // The error and the opened drop-down steer the user toward choosing a party name.
            fragment.partyNameInput.setError("Enter Name");
            fragment.partyNameInput.hasFocus();
            fragment.partyNameInput.showDropDown();
        }  }
}
