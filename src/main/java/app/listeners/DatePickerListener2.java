/*
 * Opens a dark material date picker preset to today when the attached view is clicked, with the
 * RecordFragment as the callback for the chosen date.
 */
package app.listeners;

import android.view.View;

import java.util.Calendar;
import java.util.Objects;

public final class DatePickerListener2 implements View.OnClickListener {
    public final RecordFragment activity;

    public DatePickerListener2(RecordFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RecordFragment activity = this.activity;
        Objects.requireNonNull(activity);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so in March the picker gets 2; the value is passed through
        // unchanged.
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePicker = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(activity, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.setThemeDark(true);
        datePicker.vibrate(true);
        datePicker.dismissOnPause(true);
        datePicker.showYearPickerFirst(false);
        datePicker.setTitle("Select Date");
        // The picker is shown through the host activity's support fragment manager under the tag
        // "Date Picker", and requireActivity throws if the fragment is detached.
        datePicker.show(activity.requireActivity().getSupportFragmentManager(), "Date Picker");
    }
}
