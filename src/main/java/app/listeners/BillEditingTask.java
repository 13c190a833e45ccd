/*
 * Runnable that posts to the main looper, so it can be run from any thread, and there opens a date
 * picker set to today with Bill_Editing as its listener.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;

import com.lorlaria.tallydose.Bill_Editing;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * Opens the date picker for the bill's date on the UI thread; the pick lands in onDateSet.
 */
public final class BillEditingTask implements Runnable {
    public final Bill_Editing editing;

    public BillEditingTask(Bill_Editing editing) {
        this.editing = editing;
    }

    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Calendar today = Calendar.getInstance();
            // Bill_Editing is passed as the listener, so it must implement the picker's date-set
            // callback; the month is Calendar's zero-based value.
            DatePickerDialog picker = DatePickerDialog.newInstance(editing, today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            picker.setTitle("Select Date");
            // Shown through the activity's support fragment manager under the tag "Date Picker".
            picker.show(editing.getSupportFragmentManager(), "Date Picker");
        });
    }
}
