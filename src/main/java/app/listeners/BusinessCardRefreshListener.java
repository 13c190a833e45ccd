/*
 * Runs the business card screen's field validation each time the clicked view is pressed; the
 * listener holds no state of its own.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_card;

public final class BusinessCardRefreshListener implements View.OnClickListener {
    public final Business_card owner;

    public BusinessCardRefreshListener(Business_card owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View v) {
        owner.validateFields();
    }
}
