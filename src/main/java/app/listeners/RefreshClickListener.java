package app.listeners;

import android.view.View;

/**
 * Click handler that only delegates to ActionActivity.refresh().
 */
public final class RefreshClickListener implements View.OnClickListener {
    public final ActionActivity owner;

    @Override
    public final void onClick(View view) {
        owner.refresh();
    }

    public RefreshClickListener(ActionActivity owner) {
        this.owner = owner;
    }
}
