/*
 * Closes the business book screen when the clicked view is pressed, with no check or confirmation
 * first.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_book;

public final class BusinessBookFinishListener implements View.OnClickListener {
    public final Business_book owner;

    public BusinessBookFinishListener(Business_book owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View v) {
        owner.finish();
    }
}
