/*
 * Click handler that opens a dark material date picker starting at today's date, with the fragment
 * registered to receive the chosen date.
 */
package app.listeners;

import android.view.View;

import java.util.Calendar;

public final class DatePickClick implements View.OnClickListener {
    public final PaymentFragment fragment;

    public DatePickClick(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A fresh Calendar on each click means the picker always opens on the current day; the
        // year, month and day fields pass straight from Calendar.
        Calendar instance = Calendar.getInstance();
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(fragment, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        picker.setThemeDark(true);
        picker.vibrate(true);
        picker.dismissOnPause(true);
        picker.showYearPickerFirst(false);
        picker.setTitle("Select Date");
        // The activity's support fragment manager hosts the dialog under the tag "Date Picker".
        picker.show(fragment.requireActivity().getSupportFragmentManager(), "Date Picker");
    }
}
