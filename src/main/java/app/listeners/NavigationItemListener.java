/*
 * Maps the id of a selected drawer item to a new fragment instance and hands it to the Start
 * activity to display.
 */
package app.listeners;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.lorlaria.tallydose.R;
import com.lorlaria.tallydose.Start;

/**
 * Opens the drawer's screens (those no other control opens) in place of the tabs.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Host activity; its currentFragment and showFragment are the only parts of it this listener
     * uses.
     */
    public final Start activity;

    public NavigationItemListener(Start activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment screen;
        // Each selection builds a new fragment, so no earlier instance of a screen is reused; an
        // id outside this list returns false, which tells NavigationView the item was not handled
        // and leaves the screen unchanged.
        if (id == R.id.nav_party) screen = new PartyCreateFragment();
        else if (id == R.id.nav_alter_party) screen = new AlterFragment();
        else if (id == R.id.nav_stock) screen = new StockListFragment();
        else if (id == R.id.nav_create_stock) screen = new CreateStockFragment();
        else if (id == R.id.nav_alter_stock) screen = new AlterStockFragment();
        else if (id == R.id.nav_profile) screen = new CustomizePdfFragment();
        else if (id == R.id.nav_language) screen = new LanguageFragment();
        else if (id == R.id.nav_help) screen = new HelpCenterFragment();
        else if (id == R.id.nav_refer) screen = new ReferFragment();
        else if (id == R.id.nav_coffee) screen = new CoffeeFragment();
        else return false;
        // The new screen is recorded in currentFragment and then shown; returning true marks the
        // selection as handled.
        activity.currentFragment = screen;
        activity.showFragment(screen);
        return true;
    }
}
