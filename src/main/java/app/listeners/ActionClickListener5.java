package app.listeners;

import android.view.View;

public final class ActionClickListener5 implements View.OnClickListener {
    public final ActionActivity target;

    public ActionClickListener5(ActionActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ActionActivity actionActivity = target;
        // Only delegates; the dialog itself is built by showAddressDialog.
        actionActivity.showAddressDialog();
    }
}
