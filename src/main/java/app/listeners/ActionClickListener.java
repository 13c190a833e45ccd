/*
 * Click listener that calls the bound BillFragment's saveNote on every click, whichever view was
 * clicked.
 */
package app.listeners;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final BillFragment fragment;

    public ActionClickListener(BillFragment billFragment) {
        this.fragment = billFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.saveNote();
    }
}
