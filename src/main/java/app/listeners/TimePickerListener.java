/*
 * Opens a time picker dialog on the reminder screen, starting at the current time, with the screen
 * itself receiving the chosen time.
 */
package app.listeners;

import androidx.fragment.app.FragmentManager;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import android.os.Build;
import android.view.View;

import com.lorlaria.tallydose.AddReminderActivity;
import com.lorlaria.tallydose.R;

import java.util.Calendar;
import java.util.Objects;

public final class TimePickerListener implements View.OnClickListener {
    public final AddReminderActivity owner;

    public TimePickerListener(AddReminderActivity owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View v) {
        final AddReminderActivity o = owner;
        Calendar mCurrentTime;
        int hour, minute;
        TimePickerDialog mTimePicker;

        Objects.requireNonNull(o);
        mCurrentTime = Calendar.getInstance();
        // HOUR_OF_DAY gives the 24-hour value, such as 14 at 2:05 PM with minute 5; the false
        // argument below shows the picker in 12-hour form.
        hour = mCurrentTime.get(java.util.Calendar.HOUR_OF_DAY);
        minute = mCurrentTime.get(Calendar.MINUTE);
        // Builds the picker starting at the current time
        // The picker starts at the current hour and minute, with seconds at 0.
        mTimePicker = TimePickerDialog.newInstance(o, hour, minute, 0, false);
        // Adds a seconds column, starting at 0, beside the hour and minute.
        mTimePicker.enableSeconds(true);
        mTimePicker.setThemeDark(false);
        mTimePicker.vibrate(false);
        mTimePicker.setTitle("Select Time");
        // The picker is a dialog fragment shown through the activity's support fragment manager
        // under the tag "Time Picker".
        FragmentManager fragmentManager = o.getSupportFragmentManager();
        Objects.requireNonNull(fragmentManager);
        mTimePicker.show(fragmentManager, "Time Picker");
    }
}
