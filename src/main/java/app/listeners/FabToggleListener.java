/*
 * Opens or closes the recording screen's video panels and changes the fab icon, but only when a
 * party name is entered, recording is on and a media path exists. Otherwise it prompts for the
 * party name.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

public final class FabToggleListener implements View.OnClickListener {
    public final RecordFragment owner;

    public FabToggleListener(RecordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        boolean valid = !ViewStringHelper.isViewTextEmpty(owner.partyNameInput)
                && owner.recording
                && !owner.mediaPath.isEmpty();
        if (valid) {
            // isAudioEnabled tracks whether the panels are open: opening shows them with the
            // cancel icon, and closing hides them with the add icon.
            if (!owner.isAudioEnabled) {
                owner.isAudioEnabled = true;
                owner.videoGalleryPanel.setVisibility(View.VISIBLE);
                owner.videoListPanel.setVisibility(View.VISIBLE);
                owner.videoFab.setImageDrawable(ContextCompat.getDrawable(owner.requireActivity(), R.drawable.cancelfab));
            } else {
                owner.isAudioEnabled = false;
                // INVISIBLE, unlike GONE, keeps the panels' space in the layout, so closing them
                // does not shift other views.
                owner.videoGalleryPanel.setVisibility(View.INVISIBLE);
                owner.videoListPanel.setVisibility(View.INVISIBLE);
                owner.videoFab.setImageDrawable(ContextCompat.getDrawable(owner.requireActivity(), R.drawable.fabadd));
            }
        } else {
            ViewStringHelper.showRecordToast(owner, R.string.ip, Toast.LENGTH_SHORT);
            owner.partyNameInput.requestFocus();
            owner.partyNameInput.showDropDown();
        }
    }
}
