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
    TabLayout.g_2 tab1 = activity.tabLayout.g(0);
    // Set icon
    Objects.requireNonNull(tab1).a(R.drawable.list);
    // Tab reference
    TabLayout.g_2 tab2 = activity.tabLayout.g(1);
    // Set icon
    Objects.requireNonNull(tab2).a(R.drawable.bill);
    // Tab reference
    TabLayout.g_2 tab3 = activity.tabLayout.g(2);
    // Set icon
    Objects.requireNonNull(tab3).a(R.drawable.pay);
    // Tab reference
    TabLayout.g_2 tab4 = activity.tabLayout.g(3);
    // Set icon
    Objects.requireNonNull(tab4).a(R.drawable.rec);
    // Tab reference
    TabLayout.g_2 tab5 = activity.tabLayout.g(4);
    // Set icon
    Objects.requireNonNull(tab5).a(R.drawable.rem);
    // Post toolbar task
    activity.toolbar.post(new ToolbarIconRunnable(activity));
    // Tab layout reference
    TabLayout layout = activity.tabLayout;
    // Selection listener
    StartTabSelectedListener listener = new StartTabSelectedListener(activity);
    // Register selection listener once
    if (!layout.W.contains(listener)) {
      // A new listener is created on every run, so contains only blocks a second copy if that
      // class defines equals.
      layout.W.add(listener);
    }
    // Register page change listener
    ViewPager2 pager = activity.viewPager;
    // Added with no check, so each run registers one more page listener.
    pager.r.a.add(new TabSyncPageListener(activity));
  }
}
