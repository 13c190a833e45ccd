/*
 * Keeps the Start activity's view pager in step with its tabs. Selecting or reselecting a tab
 * moves the pager to that tab's index, and unselecting a tab does nothing.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.lorlaria.tallydose.Start;

public class StartTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Start start;

    public StartTabSelectedListener(Start start) {
        this.start = start;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // No implementation needed.
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.start.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        this.start.viewPager.setCurrentItem(tab.getPosition());
    }
}
