package app.listeners;

import android.view.View;

/**
 * Click handler that only forwards to the host activity's refresh().
 */
public final class HostRefreshClickListener implements View.OnClickListener {
    public final ActionActivity host;

    @Override
    public final void onClick(View view) {
        this.host.refresh();
    }

    public HostRefreshClickListener(ActionActivity actionActivity) {
        this.host = actionActivity;
    }
}
