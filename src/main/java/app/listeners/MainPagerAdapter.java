package app.listeners;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/** A {@link FragmentStateAdapter} with five pages. */
public class MainPagerAdapter
		extends FragmentStateAdapter {

	public MainPagerAdapter(d.n.b.e0 fragmentManager,
							d.q.d_2 lifecycle) {
		super(fragmentManager, lifecycle);
	}

	/**
	 * Fixed page count; keep it in step with the pages served.
	 */
	@Override
	public int c() {
		return 5;
	}


}
