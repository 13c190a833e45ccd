package snap.support;

import android.app.Dialog;
import android.view.View;

public final class SheetCancelListener implements View.OnClickListener {

    public final BottomSheetFragment fragment;

    public SheetCancelListener(BottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.j1();
        // j1 always runs. The dialog is cancelled only when v0 holds one.
        Dialog dialog = fragment.v0;
        if (dialog != null) {
            dialog.cancel();
        }
    }

}
