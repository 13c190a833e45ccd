/*
 * Click handler that forwards every click to showAddressDialog on the Business_book it was built
 * with.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_book;

public final class BusinessAddressClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so every click goes to this same activity.
     */
    public final Business_book target;

    public BusinessAddressClickListener(Business_book target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only delegates; the dialog lives in Business_book.
        target.showAddressDialog();
    }
}
