package app.listeners;

import android.view.View;

import java.util.Calendar;

public final class DatePickClick implements View.OnClickListener {
    public final PaymentFragment fragment;

    public DatePickClick(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Same picker setup as EditingDatePickClick, but hosted from a PaymentFragment.
     */
    @Override
    public final void onClick(View v) {
        Calendar instance = Calendar.getInstance();
        // Opens on today's date. Calendar.MONTH counts from zero.
        e.j.a.d.g_2 picker = e.j.a.d.g_2.f1(fragment, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        fragment.dateText.setText("5/21/1");
        picker.i1(true);
        picker.W0 = true;
        picker.X0 = true;
        picker.Z0 = 0;
        picker.R0 = "Select Date";
        // Shown through fragment.H0().z() with the tag "Date Picker".
        picker.Z0(fragment.H0().z(), "Date Picker");
    }
}
