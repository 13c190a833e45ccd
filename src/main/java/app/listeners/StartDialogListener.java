/*
 * Dialog button handler that makes the start activity show a fresh PDF customization fragment and
 * hides the search menu item. It also stores the new fragment as the activity's current one.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import com.lorlaria.tallydose.Start;

import java.util.Objects;

/**
 * Replaces the current fragment with a new CustomizePdfFragment, then cancels the dialog.
 */
public final class StartDialogListener implements DialogInterface.OnClickListener {
    public final Start activity;

    @Override
    public final void onClick(DialogInterface v, int which) {
        Start activity2 = this.activity;
        Objects.requireNonNull(activity2);
        // The fragment is stored on the activity before it is shown, so later code that reads
        // currentFragment sees the new one.
        activity2.currentFragment = new CustomizePdfFragment();
        Bundle bundle = new Bundle();
        activity2.currentFragment.setArguments(bundle);

        try {
            // Hiding the search item can fail, for example while searchItem is still null. The
            // failure is only logged, so the fragment switch still happens.
            activity2.searchItem.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity2.showFragment(activity2.currentFragment);
        v.cancel();
    }

    public StartDialogListener(Start activity2) {
        this.activity = activity2;
    }
}
