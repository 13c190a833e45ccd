package app.listeners;

import android.content.DialogInterface;
import android.view.View;

/**
 * Unchecks the GST switch and hides the six tax labels. It also drops every
 * collected stock folder, tax total and amount.
 */
public final class ClearFormClickListener implements DialogInterface.OnClickListener {
    public final BillFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BillFragment owner = this.owner;
        owner.gstSwitch.setChecked(false);
        owner.cgstLabel.setVisibility(View.GONE);
        owner.sgstLabel.setVisibility(View.GONE);
        owner.igstLabel.setVisibility(View.GONE);
        owner.cgstValueLabel.setVisibility(View.GONE);
        owner.sgstValueLabel.setVisibility(View.GONE);
        owner.igstValueLabel.setVisibility(View.GONE);
        // Both flags are reset so the form treats neither tax mode as chosen.
        owner.gstOn = false;
        owner.igstOn = false;
        if (!owner.stockFolders.isEmpty()) {
            owner.stockFolders.clear();
        }
        if (!owner.totals.isEmpty()) {
            owner.totals.clear();
        }
        if (!owner.amounts.isEmpty()) {
            owner.amounts.clear();
        }
    }

    public ClearFormClickListener(BillFragment owner) {
        this.owner = owner;
    }
}
