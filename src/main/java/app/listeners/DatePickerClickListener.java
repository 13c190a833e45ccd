package app.listeners;

import android.view.View;

import java.util.Calendar;
import java.util.Objects;

public final class DatePickerClickListener implements View.OnClickListener {
    public final BillFragment owner;

    public DatePickerClickListener(BillFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(owner);
        // Year, zero-based month (January is 0) and day come from the default-timezone calendar.
        Calendar today = Calendar.getInstance();
        e.j.a.d.g_2 picker = e.j.a.d.g_2.f1(
                owner,
                today.get(Calendar.YEAR),
                today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)
        );
        picker.R0 = "Select Date";
        picker.i1(true);
        picker.W0 = true;
        picker.X0 = false;
        picker.Z0(owner.H0()
                .z(), "Date Picker");
    }
}
