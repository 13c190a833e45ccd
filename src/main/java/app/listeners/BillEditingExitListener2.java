/*
 * Dialog button handler that reverts the bill editor's stock changes, then opens the Start
 * activity with a slide transition.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.Start;

public final class BillEditingExitListener2 implements DialogInterface.OnClickListener {
    public final Bill_Editing bill;

    public BillEditingExitListener2(Bill_Editing bill) {
        this.bill = bill;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bill_Editing bill = this.bill;

        bill.revertStockChanges();

        Intent intent = new Intent(bill, Start.class);
        bill.startActivity(intent);

        // Must come right after startActivity for the slide animation to apply to this transition.
        bill.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
