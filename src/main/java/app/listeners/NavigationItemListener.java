package app.listeners;

import com.google.android.material.navigation.NavigationView;
import com.lorlaria.tallydose.Start;

/**
 * Keeps a reference to the Start activity and declares no methods of its own.
 */
public final class NavigationItemListener implements NavigationView.a {
    public final Start activity;

    public NavigationItemListener(Start activity) {
        this.activity = activity;
    }
}
