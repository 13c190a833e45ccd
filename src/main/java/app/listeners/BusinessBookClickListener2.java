/*
 * Forwards any tap on its view to the business book activity's phone dialog, and keeps no state
 * beyond that activity.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_book;

public final class BusinessBookClickListener2 implements View.OnClickListener {
    public final Business_book activity;

    public BusinessBookClickListener2(Business_book activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) { activity.showPhoneDialog(); }
}
