/*
 * Save/close handler for the bill form. A party must be selected and the party field must be
 * filled; otherwise focus moves to that field and a short toast appears. With a non-empty total, a
 * confirmation dialog appears whose OK goes to ResetFormClick. With an empty total, the form is
 * hidden at once.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

public final class BillSaveClickListener implements View.OnClickListener {
    public final BillFragment form;

    public BillSaveClickListener(BillFragment form) {
        this.form = form;
    }

    @Override
    public final void onClick(View view) {
        BillFragment form = this.form;

        if (form.partySelected && !ViewStringHelper.isViewTextEmpty(form.partyField)) {
            if (!ViewStringHelper.isEditTextEmpty(form.totalField)) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(form.requireContext());

                builder.setTitle(R.string.ews);
                builder.setPositiveButton(R.string.ok, new ResetFormClick(form));
                builder.setNegativeButton(R.string.cancle, CancelDialogListener8.instance);
                builder.create().show();
            } else {
                form.hideBillForm();
            }
        } else {
            form.partyField.requestFocus();
            Toast.makeText(form.requireContext(), R.string.spn, Toast.LENGTH_SHORT).show();
        }
    }
}
