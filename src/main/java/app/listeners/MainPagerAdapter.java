package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** A {@link FragmentStateAdapter} with five pages. */
public class MainPagerAdapter
		extends FragmentStateAdapter {

	public MainPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager,
							androidx.lifecycle.Lifecycle lifecycle) {
		super(fragmentManager, lifecycle);
	}

	/**
	 * Fixed page count; keep it in step with the pages served.
	 */
	@Override
	public int getItemCount() {
		return 5;
	}

	/** Pages in tab order: parties, bill, payment, record, reminder. */
	@Override
	public Fragment createFragment(int position) {
		switch (position) {
			case 0: return new PartyListFragment();
			case 1: return new BillFragment();
			case 2: return new PaymentFragment();
			case 3: return new RecordFragment();
			default: return new ReminderFragment();
		}
	}


}
