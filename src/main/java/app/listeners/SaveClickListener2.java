package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

public final class SaveClickListener2 implements View.OnClickListener {
    public final BillFormFragment billFormFragment;

    public SaveClickListener2(BillFormFragment billFormFragment) {
        this.billFormFragment = billFormFragment;
    }

    @Override
    public final void onClick(View view) {
        if (!billFormFragment.partySelected || ViewStringHelper.isViewTextEmpty(billFormFragment.partyField)) {
            billFormFragment.partyField.requestFocus();
            Toast.makeText(billFormFragment.I0(), R.string.spn, Toast.LENGTH_SHORT).show();
        } else if (!ViewStringHelper.isEditTextEmpty(billFormFragment.noteField)) {
            // A non-empty note triggers a confirmation dialog. OK is handled by
            // ClearDialogListener; cancel leaves the form unchanged.
            d.b.b.i_2.a dialogBuilder = new d.b.b.i_2.a(billFormFragment.I0());
            dialogBuilder.e(R.string.ews);
            dialogBuilder.c(R.string.ok, new ClearDialogListener(billFormFragment));
            dialogBuilder.b(R.string.cancle, CancelDialogListener9.instance);
            dialogBuilder.a();
            dialogBuilder.a().show();
        } else if (!ViewStringHelper.isViewTextEmpty(billFormFragment.billTypeSpinner)) {
            billFormFragment.continueBill();
            // After continuing, all six tax labels are hidden.
            billFormFragment.cgstLabel.setVisibility(View.GONE);
            billFormFragment.sgstLabel.setVisibility(View.GONE);
            billFormFragment.cgstValueLabel.setVisibility(View.GONE);
            billFormFragment.sgstValueLabel.setVisibility(View.GONE);
            billFormFragment.igstLabel.setVisibility(View.GONE);
            billFormFragment.igstValueLabel.setVisibility(View.GONE);
        } else {
            // An empty bill type opens the drop-down so the user can pick one right away.
            billFormFragment.billTypeSpinner.showDropDown();
            Toast.makeText(billFormFragment.I0(), R.string.eitf, Toast.LENGTH_SHORT).show();
        }
    }
}
