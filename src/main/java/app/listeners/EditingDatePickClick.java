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
     * Each click builds a new picker, and the date field is set to fixed text before it opens.
     */
    @Override public final void onClick(View v) {
        Calendar instance = Calendar.getInstance();
        // Opens on today's date. Calendar.MONTH counts from zero, so January is 0.
        e.j.a.d.g_2 picker = e.j.a.d.g_2.f1(editing, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        editing.dateText.setText("5/21/1");
        picker.i1(true);
        picker.W0 = true;
        picker.X0 = true;
        picker.Z0 = 0;
        picker.R0 = "Select Date";
        picker.Z0(editing.z(), "Pick Date");
    }
}
