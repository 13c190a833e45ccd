/*
 * Forwards every click on the attached view to Business_book.showPhotoOptions, always with the
 * fixed key "dp", and keeps no other state.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_book;

public final class BusinessBookClickListener5 implements View.OnClickListener {
    public final Business_book activity;

    public BusinessBookClickListener5(Business_book activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showPhotoOptions("dp");
    }
}
