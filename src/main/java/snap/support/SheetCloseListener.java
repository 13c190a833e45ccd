package snap.support;

import android.view.View;

public final class SheetCloseListener implements View.OnClickListener {

    public final BottomSheetFragment fragment;

    public SheetCloseListener(BottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Every click runs j1, g1 and U0(false, false), in that order.
        fragment.j1();
        fragment.g1();
        fragment.U0(false, false);
    }

}
