package app.listeners;

import android.view.View;

import java.util.Calendar;
import java.util.Objects;

/**
 * Opens a date picker preset to the current date.
 */
public final class DatePickerListener2 implements View.OnClickListener {
    public final AddPartyFragment activity;

    public DatePickerListener2(AddPartyFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddPartyFragment activity = this.activity;
        Objects.requireNonNull(activity);
        Calendar calendar = Calendar.getInstance();
        // Values come from the default time zone. MONTH is zero-based, so January is 0.
        e.j.a.d.g_2 datePicker = e.j.a.d.g_2.f1(activity, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // dateField is overwritten with this fixed text before any date is chosen.
        activity.dateField.setText("5/21/1");
        datePicker.i1(true);
        datePicker.W0 = true;
        datePicker.X0 = true;
        datePicker.Z0 = 0;
        datePicker.R0 = "Select Date";
        datePicker.Z0(activity.H0().z(), "Date Picker");
    }
}
