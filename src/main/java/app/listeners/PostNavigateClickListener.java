package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * On click, posts a {@link RatingDialogTask} for the {@link PartyListFragment} to the main thread.
 */
public final class PostNavigateClickListener implements View.OnClickListener {
    public final PartyListFragment fragment;

    public PostNavigateClickListener(PartyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PartyListFragment f = fragment;
        // Posted instead of run directly, so the task runs on the main thread after the current
        // click handling returns.
        new Handler(Looper.getMainLooper()).post(new RatingDialogTask(f));
    }
}
