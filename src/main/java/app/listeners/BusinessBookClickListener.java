/*
 * Click listener that opens the name dialog of the bound Business_book activity.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_book;

public final class BusinessBookClickListener implements View.OnClickListener {
    public final Business_book activity;

    public BusinessBookClickListener(Business_book businessBook) {
        this.activity = businessBook;
    }

    @Override
    public final void onClick(View view) { this.activity.showNameDialog(); }
}
