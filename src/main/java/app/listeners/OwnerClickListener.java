/*
 * Click listener that forwards every click to the PDF customization fragment's bank details
 * dialog.
 */
package app.listeners;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
    public final CustomizePdfFragment owner;

    @Override
    public final void onClick(View view) {
        owner.showBankDetailsDialog();
    }

    public OwnerClickListener(CustomizePdfFragment owner) {
        this.owner = owner;
    }
}
