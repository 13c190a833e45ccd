/*
 * Click handler for the add button on the recording screen; it shows or hides an options panel and
 * a gallery panel. A party name, an active recording and a non-empty media path must all be
 * present. If any is missing, it shows a toast and sends focus back to the party name field with
 * its dropdown open.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

public final class FabToggleClickListener2 implements View.OnClickListener {
    public final RecordFragment fragment;

    public FabToggleClickListener2(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RecordFragment f = fragment;
        if (ViewStringHelper.isViewTextEmpty(f.partyNameInput) || !f.recording || f.mediaPath.isEmpty()) {
            ViewStringHelper.showRecordToast(f, R.string.psn, Toast.LENGTH_LONG);
            f.partyNameInput.requestFocus();
            f.partyNameInput.showDropDown();
        } else if (!f.isAudioEnabled) {
            f.isAudioEnabled = true;
            f.optionsPanel.setVisibility(View.VISIBLE);
            f.galleryPanel.setVisibility(View.VISIBLE);
            f.addFab.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(f.requireActivity(), R.drawable.cancelfab));
        } else {
            f.isAudioEnabled = false;
            // Hiding uses INVISIBLE rather than GONE, so both panels keep their layout space, and
            // the button icon goes back to the add drawable.
            f.optionsPanel.setVisibility(View.INVISIBLE);
            f.galleryPanel.setVisibility(View.INVISIBLE);
            f.addFab.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(f.requireActivity(), R.drawable.fabadd));
        }
    }
}
