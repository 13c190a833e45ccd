/*
 * Click handler that asks the Business_book screen to show its link dialog whenever its view is
 * tapped.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_book;

public final class BusinessBookClickListener3 implements View.OnClickListener {
    public final Business_book owner;

    public BusinessBookClickListener3(Business_book owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showLinkDialog();
    }
}
