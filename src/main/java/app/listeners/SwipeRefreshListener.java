/*
 * Empties the fragment's party list, reloads it, tells the adapter to redraw and hides the refresh
 * spinner.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Refresh listener tied to a PartyListFragment; onRefresh reloads the party list.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PartyListFragment owner;

    @Override
    public final void onRefresh() {
        owner.parties.clear();
        // The adapter is pointed at the fragment's own list, so the entries that loadParties puts
        // there are the ones it displays.
        owner.adapter.items = owner.parties;
        owner.loadParties();
        owner.adapter.notifyDataSetChanged();
        owner.swipeRefresh.setRefreshing(false);
    }

    public SwipeRefreshListener(PartyListFragment owner) {
        this.owner = owner;
    }
}
