/*
 * Keeps the Start screen's tab selection in step with the pager by selecting the tab at each newly
 * selected page index.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.lorlaria.tallydose.Start;

public class TabSyncPageListener extends ViewPager2.OnPageChangeCallback {
		
		public final Start activity;
		
		public TabSyncPageListener(Start activity) {
			this.activity = activity;
		}
		
		@Override
		public void onPageSelected(int pos) {
			activity.tabLayout.selectTab(
					activity.tabLayout.getTabAt(pos), true);
		}
}
