/*
 * Click handler that shows a dark material date picker for the Editing activity, starting at
 * today's date and reporting the chosen date back to that activity as its listener.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Editing;

import java.util.Calendar;

public final class EditingDatePickClick implements View.OnClickListener {
    public final Editing editing;

    public EditingDatePickClick(Editing editing) {
        this.editing = editing;
    }

    /**
     * Each click builds a new picker.
     */
    @Override public final void onClick(View v) {
        Calendar instance = Calendar.getInstance();
        // Year, month and day come straight from Calendar, so the picker opens on the current day.
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(editing, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        picker.setThemeDark(true);
        picker.vibrate(true);
        picker.dismissOnPause(true);
        picker.showYearPickerFirst(false);
        picker.setTitle("Select Date");
        // Editing is itself the host, so its own support fragment manager shows the dialog under
        // the tag "Pick Date".
        picker.show(editing.getSupportFragmentManager(), "Pick Date");
    }
}
