/*
 * Handles a dialog button that leaves bill editing. It first asks the editing activity to undo its
 * stock changes, then opens the start screen with a slide animation.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.Start;

public final class BillEditingExitListener implements DialogInterface.OnClickListener {
    public final Bill_Editing activity;

    public BillEditingExitListener(Bill_Editing activity) { this.activity = activity; }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Bill_Editing activity = this.activity;
        activity.revertStockChanges();
         Intent startIntent = new Intent(activity, Start.class);
        activity.startActivity(startIntent);
        // The transition override applies to the launch made just before it, so it must follow
        // startActivity.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
