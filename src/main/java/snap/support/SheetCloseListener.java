package snap.support;

import android.view.View;

public final class SheetCloseListener implements View.OnClickListener {

    public final com.wdullaer.materialdatetimepicker.date.DatePickerDialog fragment;

    public SheetCloseListener(com.wdullaer.materialdatetimepicker.date.DatePickerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Every click vibrates, reports the date, then dismisses, in that order.
        fragment.tryVibrate();
        fragment.notifyOnDateListener();
        fragment.dismiss();
    }

}
