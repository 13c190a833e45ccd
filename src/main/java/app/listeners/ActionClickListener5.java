/*
 * Click listener that opens the address dialog of the CustomizePdfFragment given at construction,
 * whatever view was clicked.
 */
package app.listeners;

import android.view.View;

public final class ActionClickListener5 implements View.OnClickListener {
    public final CustomizePdfFragment target;

    public ActionClickListener5(CustomizePdfFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        CustomizePdfFragment actionActivity = target;
        actionActivity.showAddressDialog();
    }
}
