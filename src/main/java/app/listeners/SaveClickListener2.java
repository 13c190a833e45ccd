/*
 * Validates the bill form before continuing, with checks that run in a fixed order where the first
 * failing one decides the outcome.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

public final class SaveClickListener2 implements View.OnClickListener {
    public final BillFragment billFormFragment;

    public SaveClickListener2(BillFragment billFormFragment) {
        this.billFormFragment = billFormFragment;
    }

    @Override
    public final void onClick(View view) {
        // A party must be both selected and shown in the field. If either part fails, focus moves
        // to the party field and a toast appears.
        if (!billFormFragment.partySelected || ViewStringHelper.isViewTextEmpty(billFormFragment.partyField)) {
            billFormFragment.partyField.requestFocus();
            Toast.makeText(billFormFragment.requireContext(), R.string.spn, Toast.LENGTH_SHORT).show();
        } else if (!ViewStringHelper.isEditTextEmpty(billFormFragment.noteField)) {
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(billFormFragment.requireContext());
            dialogBuilder.setTitle(R.string.ews);
            dialogBuilder.setPositiveButton(R.string.ok, new ClearDialogListener(billFormFragment));
            dialogBuilder.setNegativeButton(R.string.cancle, CancelDialogListener9.instance);
            dialogBuilder.create().show();
        } else if (!ViewStringHelper.isViewTextEmpty(billFormFragment.spinnerAutoComplete)) {
            billFormFragment.showBillForm();
            billFormFragment.cgstLabel.setVisibility(View.GONE);
            billFormFragment.sgstLabel.setVisibility(View.GONE);
            billFormFragment.cgstValueLabel.setVisibility(View.GONE);
            billFormFragment.sgstValueLabel.setVisibility(View.GONE);
            billFormFragment.igstLabel.setVisibility(View.GONE);
            billFormFragment.igstValueLabel.setVisibility(View.GONE);
        } else {
            billFormFragment.spinnerAutoComplete.showDropDown();
            Toast.makeText(billFormFragment.requireContext(), R.string.eitf, Toast.LENGTH_SHORT).show();
        }
    }
}
