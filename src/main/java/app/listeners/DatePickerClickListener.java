/*
 * Opens a dark-themed date picker that starts on today's date, with the BillFragment as the
 * callback that receives the chosen date.
 */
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
        Calendar today = Calendar.getInstance();
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                owner,
                today.get(Calendar.YEAR),
                today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)
        );
        picker.setTitle("Select Date");
        picker.setThemeDark(true);
        picker.vibrate(true);
        // With dismissal on pause turned off, the picker stays open while the activity is paused,
        // for example when the screen turns off.
        picker.dismissOnPause(false);
        picker.show(owner.requireActivity()
                .getSupportFragmentManager(), "Date Picker");
    }
}
