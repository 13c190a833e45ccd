package app.listeners;

import android.view.View;

public final class CancelDialogListener4 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Any click on the view closes the held dialog through cancel().
        this.dialog.cancel();
    }

    public final d.b.b.i_2 dialog;

    public CancelDialogListener4(d.b.b.i_2 dialog) {
        this.dialog = dialog;
    }
}
