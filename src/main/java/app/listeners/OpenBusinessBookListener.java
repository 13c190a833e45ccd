/*
 * Menu item listener that opens the Business_book activity from the party list fragment.
 */
package app.listeners;

import android.content.Intent;
import android.view.MenuItem;

import com.lorlaria.tallydose.Business_book;

public final class OpenBusinessBookListener implements MenuItem.OnMenuItemClickListener {
    public final PartyListFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        fragment.startActivity(new Intent(fragment.requireContext(), Business_book.class));
        // Returning false leaves the click unconsumed, so the menu's other handling of this item
        // still runs.
        return false;
    }

    public OpenBusinessBookListener(PartyListFragment fragment) {
        this.fragment = fragment;
    }
}
