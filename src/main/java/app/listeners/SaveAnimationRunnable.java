package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.R;

/**
 * Shows the save animation in saveIcon and clears the party field.
 */
public final class SaveAnimationRunnable implements Runnable {
    public final BillFormFragment activity;

    public SaveAnimationRunnable(BillFormFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BillFormFragment activity = this.activity;
        activity.saveIcon.setVisibility(View.VISIBLE);
        // The icon is made visible first so that R.raw.save, loaded into it, can be seen.
        e.b.a.b_2.f(activity).l(R.raw.save).v(activity.saveIcon);
        activity.partyField.setText("");
    }
}
