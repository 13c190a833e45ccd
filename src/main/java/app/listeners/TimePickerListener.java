package app.listeners;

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
        e.j.a.e.r mTimePicker;

        Objects.requireNonNull(o);
        mCurrentTime = Calendar.getInstance();
        // HOUR_OF_DAY is 0-23, so 3 pm gives 15.
        hour = mCurrentTime.get(java.util.Calendar.HOUR_OF_DAY);
        minute = mCurrentTime.get(Calendar.MINUTE);
        // Builds the picker starting at the current time
        mTimePicker = new e.j.a.e.r();
        mTimePicker.A0 = o;
        // The picker starts at the current hour and minute, with seconds at 0.
        mTimePicker.T0 = new e.j.a.e.s(hour, minute, 0);
        mTimePicker.U0 = false;
        mTimePicker.q1 = false;
        mTimePicker.V0 = "";
        mTimePicker.W0 = false;
        mTimePicker.X0 = false;
        mTimePicker.Y0 = true;
        mTimePicker.a1 = false;
        mTimePicker.b1 = false;
        mTimePicker.c1 = true;
        mTimePicker.d1 = R.string.mdtp_ok;
        mTimePicker.g1 = R.string.mdtp_cancel;
        // Below API 23 the VERSION_1 style is used, otherwise VERSION_2.
        mTimePicker.j1 = Build.VERSION.SDK_INT < 23 ? e.j.a.e.r.e_2.VERSION_1 : e.j.a.e.r.e_2.VERSION_2;
        mTimePicker.N0 = null;
        // Several fields are assigned again below, and these later values replace the earlier
        // ones.
        mTimePicker.a1 = false;
        mTimePicker.c1 = true;
        mTimePicker.b1 = true;
        mTimePicker.W0 = false;
        mTimePicker.X0 = true;
        mTimePicker.Y0 = false;
        mTimePicker.V0 = "Select Time";
        d.n.b.e0 fragmentManager = o.z();
        // Fails fast with NullPointerException before the picker is handed a missing manager.
        Objects.requireNonNull(fragmentManager);
        // The tag "Time Picker" goes with the manager for this picker.
        mTimePicker.Z0(fragmentManager, "Time Picker");
    }
}
