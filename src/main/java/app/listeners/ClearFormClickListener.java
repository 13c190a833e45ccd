package app.listeners;

import android.content.DialogInterface;
import android.view.View;

/**
 * Unchecks the details switch and hides the three extra fields and labels. It also drops every
 * collected extra name, value and amount.
 */
public final class ClearFormClickListener implements DialogInterface.OnClickListener {
    public final BillFormFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BillFormFragment owner = this.owner;
        owner.detailsSwitch.setChecked(false);
        owner.firstExtraInput.setVisibility(View.GONE);
        owner.secondExtraInput.setVisibility(View.GONE);
        owner.thirdExtraInput.setVisibility(View.GONE);
        owner.firstExtraLabel.setVisibility(View.GONE);
        owner.secondExtraLabel.setVisibility(View.GONE);
        owner.thirdExtraLabel.setVisibility(View.GONE);
        // Both flags are reset so the form treats the extras as neither shown nor added.
        owner.detailsShown = false;
        owner.detailsAdded = false;
        if (!owner.extraNames.isEmpty()) {
            owner.extraNames.clear();
        }
        if (!owner.extraValues.isEmpty()) {
            owner.extraValues.clear();
        }
        if (!owner.extraAmounts.isEmpty()) {
            owner.extraAmounts.clear();
        }
    }

    public ClearFormClickListener(BillFormFragment owner) {
        this.owner = owner;
    }
}
