package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorlaria.tallydose.R;
import com.lorlaria.tallydose.Start;

import java.util.Objects;

/**
 * Task to setup tab icons
 * <code>Start</code>
 */

public final class TabSetupRunnable
        implements Runnable {
  // Activity reference
  public final Start activity;
  
  /**
   * Initialize parameters
   *
   * @param param activity
   */
  public TabSetupRunnable(Start param) {
    // Initialize params
    activity = param;
  }
  
  /**
   * Needs at least five tabs. A missing tab makes requireNonNull throw before the later icons, the
   * toolbar task and the listeners are set.
   */
  @Override
  public final void run() {
    // Tab reference
    TabLayout.Tab tab1 = activity.tabLayout.getTabAt(0);
    // Set icon
    Objects.requireNonNull(tab1).setIcon(R.drawable.list);
    // Tab reference
    TabLayout.Tab tab2 = activity.tabLayout.getTabAt(1);
    // Set icon
    Objects.requireNonNull(tab2).setIcon(R.drawable.bill);
    // Tab reference
    TabLayout.Tab tab3 = activity.tabLayout.getTabAt(2);
    // Set icon
    Objects.requireNonNull(tab3).setIcon(R.drawable.pay);
    // Tab reference
    TabLayout.Tab tab4 = activity.tabLayout.getTabAt(3);
    // Set icon
    Objects.requireNonNull(tab4).setIcon(R.drawable.rec);
    // Tab reference
    TabLayout.Tab tab5 = activity.tabLayout.getTabAt(4);
    // Set icon
    Objects.requireNonNull(tab5).setIcon(R.drawable.rem);
    // Post toolbar task
    activity.toolbar.post(new ToolbarIconRunnable(activity));
    // Tab layout reference
    TabLayout layout = activity.tabLayout;
    // Selection listener
    StartTabSelectedListener listener = new StartTabSelectedListener(activity);
    // Register selection listener once
    layout.addOnTabSelectedListener(listener);
    // Register page change listener
    ViewPager2 pager = activity.viewPager;
    // Added with no check, so each run registers one more page listener.
    pager.registerOnPageChangeCallback(new TabSyncPageListener(activity));
  }
}
