package app.listeners;

import com.lorlaria.tallydose.R;
import com.lorlaria.tallydose.Start;

/**
 * Replaces R.id.frame1 with the target fragment, adds it to the back stack, and hides the tab UI.
 */
public final class ShowFragmentTask implements Runnable {
    public final Start startActivity;
    public final d.n.b.m_2 targetFragment;

    @Override
    public final void run() {
        Start activity = startActivity;
        d.n.b.m_2 fragment = targetFragment;

        d.n.b.e0 fragmentManager = activity.z();
        d.n.b.a tx = new d.n.b.a(fragmentManager);
        tx.f(R.id.frame1, fragment);
        // When tx.h is false, the exception is thrown and nothing is committed or hidden.
        if (tx.h) {
            tx.g = true;
            tx.i = null;
            tx.c();
            // Tabs and pager are hidden so only the frame shows, and the drawer is closed.
            activity.tabLayout.setVisibility(android.view.View.GONE);
            activity.viewPager.setVisibility(android.view.View.GONE);
            activity.drawerLayout.b(android.view.Gravity.START);
            activity.overridePendingTransition(
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            throw new IllegalStateException(
                    "This FragmentTransaction is not allowed to be added to the back stack.");
        }
    }

    public ShowFragmentTask(Start startActivity, d.n.b.m_2 targetFragment) {
        this.startActivity = startActivity;
        this.targetFragment = targetFragment;
    }
}
