package app.listeners;

import android.view.View;

public final class BillTypeListener implements View.OnClickListener {
    public final BillTypeActivity target;

    public BillTypeListener(BillTypeActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        BillTypeActivity billTypeActivity = target;
        // Passes the fixed argument "102" as it stands.
        billTypeActivity.openImageSource("102");
    }
}
