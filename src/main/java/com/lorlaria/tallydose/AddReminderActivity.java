/*
 * Shows a screen for editing one reminder. The name, date and time arrive as intent extras, and
 * the stored message is read from the app's private Tally/Alarm/<name> folder to prefill the
 * title. Picking a date stores day, month and year in fields. Picking a time combines those fields
 * with the chosen time into a Calendar and asks for confirmation before handing it to
 * SaveReminderListener. An interstitial ad is requested on create and again on every resume.
 */
package com.lorlaria.tallydose;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.CancelDialogListener;
import app.listeners.CancelReminderListener;
import app.listeners.DatePickerListener;
import app.listeners.ReminderAdLoadCallback;
import app.listeners.SaveReminderListener;
import app.listeners.TimePickerListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Calendar;

public class AddReminderActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    /**
     * Static, so one slot is shared by every instance of this activity; nothing in this class
     * assigns it.
     */
    public static InterstitialAd interstitialAd;
    public FloatingActionButton fab;
    public RelativeLayout mainLayout, dateLayout, timeLayout;
    public TextView dateText, timeText;
    /**
     * These stay 0 until onDateSet runs. month is kept 1-based (1 to 12) to match the displayed
     * text, and onTimeSet treats year 0 as no date picked.
     */
    public int dayOfMonth, month, year;
    public EditText titleInput;
    /**
     * selectedDate is built as day/month/year without zero padding. The other three are the raw
     * intent extras and are null if the caller left them out.
     */
    public String selectedDate, reminderDate, reminderTime, reminderName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View v = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            v.setSystemUiVisibility(v.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_add_reminder);
        titleInput = findViewById(R.id.reminder_title);
        dateText = findViewById(R.id.set_date);
        timeText = findViewById(R.id.set_time);
        fab = findViewById(R.id.starred1);
        mainLayout = findViewById(R.id.ml);
        Toolbar toolbar = findViewById(R.id.tollbar);

        dateLayout = findViewById(R.id.date);
        timeLayout = findViewById(R.id.time);

        String rs_no = Integer.toString(1);

        reminderName = getIntent().getStringExtra("name");
        reminderDate = getIntent().getStringExtra("date");
        reminderTime = getIntent().getStringExtra("time");


        // Each reminder has its own folder named after it; a null name becomes a folder literally
        // called "null" through string concatenation.
        File root = new File(getFilesDir(), "Tally/Alarm/" + reminderName);

        File active = new File(root, "Active.txt");
        BufferedReader input;
        String line;
        try {
            input = new BufferedReader(new FileReader(active));
            StringBuilder result = new StringBuilder();
            // Lines are joined with no separator, so a multi-line file becomes one string.
            while ((line = input.readLine()) != null)
                result.append(line);

            input.close();

            result.toString().equals("true");

            File msg = new File(root, "Message.txt");

            BufferedReader input1;
            String line1;
            // Message.txt is read only after Active.txt was read without error. A failure in
            // either shows the same eoo toast, and the title, date and time keep their layout
            // defaults.
            try {
                input1 = new BufferedReader(new FileReader(msg));
                StringBuilder result1 = new StringBuilder();
                while ((line1 = input1.readLine()) != null)
                    result1.append(line1);

                input1.close();
                if (!result1.toString().isEmpty()) {
                    titleInput.setText(result1);
                } else {
                    titleInput.setText("");
                }

                if (!reminderDate.isEmpty()) {
                    dateText.setText(reminderDate);
                } else {
                    dateText.setText("");
                }
                // A missing time extra shows as empty text rather than the word "null".
                if (reminderTime == null) {
                    timeText.setText("");
                } else {
                    timeText.setText(reminderTime);
                }
            } catch (IOException e) {
                Toast.makeText(this, R.string.eoo, Toast.LENGTH_SHORT).show();
            }
        } catch (IOException ignored) {
            Toast.makeText(this, R.string.eoo, Toast.LENGTH_SHORT).show();
        }

        // Loading interstitial ad
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading is asynchronous, so the outcome is delivered later to the callback, which
            // receives this activity, rather than returned here.
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new ReminderAdLoadCallback(this));

        // The activity itself implements both picker callback interfaces, which is how picked
        // values come back to onDateSet and onTimeSet.
        dateLayout.setOnClickListener(new DatePickerListener(this));
        timeLayout.setOnClickListener(new TimePickerListener(this));
        fab.setOnClickListener(new CancelReminderListener(this));
    }

    @Override
    public void onResume() {
        // Reloading interstitial ad
        super.onResume();
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new ReminderAdLoadCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so leaving this screen closes them too.
        finishAffinity();
        finish();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // The picker's month is 0-based like Calendar.MONTH. Incrementing gives the 1-based month
        // that is shown, e.g. index 2 becomes 3 and the text reads day/3/year.
        month++;
        dayOfMonth = day;
        this.month = month;
        this.year = year;
        selectedDate = day + "/" + month + "/" + year;
        dateText.setText(selectedDate);
    }

    /**
     * If no date was picked in this session (year still 0), the Calendar keeps today's date.
     */
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Starts from the current moment, so without a picked date the reminder falls on today at
        // the chosen time, even when that time has already passed.
        Calendar time = Calendar.getInstance();
        if (year > 0) {
            time.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // month is stored 1-based for display, Calendar.MONTH is 0-based
            time.set(Calendar.MONTH, month - 1);
            time.set(Calendar.YEAR, year);
        }
        time.set(Calendar.HOUR_OF_DAY, hourOfDay);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, second);
        // The SHORT style follows the device locale, e.g. 14:05 or 2:05 PM, and leaves out the
        // seconds that were set above.
        DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);
        String selectedTime = format.format(time.getTime());
        timeText.setText(selectedTime);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.ra);
        // Only the Yes listener receives the Calendar; the No listener is a shared instance given
        // nothing. The time text has already been updated whichever button is pressed.
        builder.setPositiveButton(R.string.yes, new SaveReminderListener(this, time));
        builder.setNegativeButton(R.string.no, CancelDialogListener.instance);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
