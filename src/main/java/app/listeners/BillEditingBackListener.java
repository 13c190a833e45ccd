/*
 * Closes the bill editing screen on click and plays a slide animation for its exit.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Bill_Editing;

public final class BillEditingBackListener implements View.OnClickListener {
    public final Bill_Editing owner;

    public BillEditingBackListener(Bill_Editing owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View v) {
        Bill_Editing o = owner;
        o.finish();
        // Called right after finish so the slide animation applies to this screen's close.
        o.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
