package app.listeners;

import android.view.View;

public final class BillTypeListener implements View.OnClickListener {
    public final AlterFragment target;

    public BillTypeListener(AlterFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        AlterFragment billTypeActivity = target;
        // Passes the fixed argument "102" as it stands.
        billTypeActivity.openImageSource("102");
    }
}
