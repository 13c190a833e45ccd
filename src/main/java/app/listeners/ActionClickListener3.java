/*
 * Click handler that forwards every tap on its view to the owning fragment's phone dialog.
 */
package app.listeners;

import android.view.View;

public final class ActionClickListener3 implements View.OnClickListener {
    public final CustomizePdfFragment owner;

    public ActionClickListener3(CustomizePdfFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showPhoneDialog();
    }
}
