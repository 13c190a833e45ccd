/*
 * Click handler that asks the book activity to open its photo picker, passing the same fixed
 * string "102" on every click; the clicked view is not read.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_book;

public final class BusinessBookButtonListener implements View.OnClickListener {
    public final Business_book bookActivity;

    public BusinessBookButtonListener(Business_book bookActivity) {
        this.bookActivity = bookActivity;
    }

    @Override
    public final void onClick(View v) {
        bookActivity.launchPhotoPicker("102");
    }
}
