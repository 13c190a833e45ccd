package app.listeners;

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
    e.j.a.d.g_2 picker = e.j.a.d.g_2.f1(activity, calendar.get(Calendar.YEAR),
                                         calendar.get(Calendar.MONTH),
                                         calendar.get(Calendar.DAY_OF_MONTH));
    // Configure dialog
    picker.i1(true);
    picker.W0 = true;
    picker.X0 = true;
    picker.Z0 = 0;
    picker.R0 = "Select Date";
    // Fragment manager reference
    d.n.b.e0 manager = activity.z();
    // Throws here, before anything is shown, if z() returned null.
    Objects.requireNonNull(manager);
    // Show dialog
    picker.Z0(manager, "Date Picker");
  }
}
