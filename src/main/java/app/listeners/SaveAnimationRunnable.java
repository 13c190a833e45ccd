/*
 * Shows the BillFragment save icon, loads the raw save resource into it with Glide, whose loading
 * is asynchronous and tied to the fragment, and empties the party field.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.R;

public final class SaveAnimationRunnable implements Runnable {
    public final BillFragment activity;

    public SaveAnimationRunnable(BillFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BillFragment activity = this.activity;
        activity.saveIcon.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(activity).load(R.raw.save).into(activity.saveIcon);
        activity.partyField.setText("");
    }
}
