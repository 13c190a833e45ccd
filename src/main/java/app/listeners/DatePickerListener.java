package app.listeners;

import androidx.fragment.app.FragmentManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import android.view.View;

import com.lorlaria.tallydose.AddReminderActivity;

import java.util.Calendar;
import java.util.Objects;

/**
 * Listener for Date Selection
 * <code>AddReminderActivity</code>
 */

public final class DatePickerListener implements View.OnClickListener {
  // Activity reference
  public final AddReminderActivity activity;
  
  /**
   * Initialize parameter
   * @param param activity
   */
  public DatePickerListener(AddReminderActivity param) {
    // Initialize parameter
    activity = param;
  }
  
  /**
   * Presets the picker to today's date. Calendar.MONTH is zero-based, so March is passed as 2.
   */
  @Override
  public final void onClick(View v) {
    // Current date
    Calendar calendar = Calendar.getInstance();
    // Create date picker dialog
    DatePickerDialog picker = DatePickerDialog.newInstance(activity, calendar.get(Calendar.YEAR),
                                         calendar.get(Calendar.MONTH),
                                         calendar.get(Calendar.DAY_OF_MONTH));
    // Configure dialog
    picker.vibrate(true);
    picker.setThemeDark(true);
    picker.showYearPickerFirst(false);
    picker.setTitle("Select Date");
    // Fragment manager reference
    FragmentManager manager = activity.getSupportFragmentManager();
    // Throws here, before anything is shown, if z() returned null.
    Objects.requireNonNull(manager);
    // Show dialog
    picker.show(manager, "Date Picker");
  }
}
