package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Refresh listener tied to a PartyListFragment; onRefresh performs no work.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.h_2 {
    public final PartyListFragment owner;

    @Override
    public final void onRefresh() {
    }

    public SwipeRefreshListener(PartyListFragment owner) {
        this.owner = owner;
    }
}
