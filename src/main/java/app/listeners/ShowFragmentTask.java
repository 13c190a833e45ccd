/*
 * Swaps the given fragment into the Start activity's frame1 container as a back-stack entry. It
 * then hides the tab bar and view pager, closes the navigation drawer and applies a slide
 * transition.
 */
package app.listeners;

import com.lorlaria.tallydose.R;
import com.lorlaria.tallydose.Start;

public final class ShowFragmentTask implements Runnable {
    public final Start startActivity;
    public final androidx.fragment.app.Fragment targetFragment;

    @Override
    public final void run() {
        Start activity = startActivity;
        androidx.fragment.app.Fragment fragment = targetFragment;

        androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction tx = fragmentManager.beginTransaction();
        tx.replace(R.id.frame1, fragment);
        // isAddToBackStackAllowed is false once disallowAddToBackStack has been called on the
        // transaction; in that case nothing is committed and the exception propagates to the
        // caller.
        if (tx.isAddToBackStackAllowed()) {
            tx.addToBackStack(null);
            tx.commit();
            // commit is asynchronous, so these views are hidden before the new fragment is
            // actually shown.
            activity.tabLayout.setVisibility(android.view.View.GONE);
            activity.viewPager.setVisibility(android.view.View.GONE);
            activity.drawerLayout.closeDrawer(android.view.Gravity.START);
            activity.overridePendingTransition(
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            throw new IllegalStateException(
                    "This FragmentTransaction is not allowed to be added to the back stack.");
        }
    }

    public ShowFragmentTask(Start startActivity, androidx.fragment.app.Fragment targetFragment) {
        this.startActivity = startActivity;
        this.targetFragment = targetFragment;
    }
}
