/*
 * Runnable that plays the save animation on the PartyCreateFragment's save image through Glide. It
 * also resets the party form: name, address and phone are cleared and the party image goes back to
 * the default logo.
 */
package app.listeners;

import android.view.View;

import com.bumptech.glide.Glide;
import com.lorlaria.tallydose.R;

public final class SaveAnimationTask implements Runnable {
    public final PartyCreateFragment target;

    public SaveAnimationTask(PartyCreateFragment target) {
        this.target = target;
    }

    @Override
    public final void run() {
        PartyCreateFragment activity = target;
        activity.saveImage.setVisibility(View.VISIBLE);
        Glide.with(activity).load(R.raw.save).into(activity.saveImage);
        activity.nameInput.setText("");
        activity.addressInput.setText("");
        activity.phoneInput.setText("");
        activity.partyImage.setImageResource(R.drawable.mlogo);
    }
}
