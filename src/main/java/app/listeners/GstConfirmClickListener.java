/*
 * Confirm button of the GST dialog in the stock form; it checks two fields before recording
 * success.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

/**
 * Accepts the dialog only when both fields are non-empty, then marks the unit as "pass".
 */
public final class GstConfirmClickListener implements DialogInterface.OnClickListener {
    public final CreateStockFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        CreateStockFragment fragment = this.fragment;
        // Both fields must hold text; one empty field is enough to reject.
        if(!ViewStringHelper.isEditTextEmpty(fragment.firstField) && !ViewStringHelper.isEditTextEmpty(fragment.secondField)) {
            // gstStatus is set before dismissing, so it already reads "pass" once the dialog is
            // gone.
            fragment.gstStatus = "pass";
            dialog.dismiss();
        } else {
            // An empty field shows a toast, and gstStatus is left unchanged.
            Toast.makeText(fragment.requireContext(), R.string.edi, Toast.LENGTH_SHORT).show();
        }
    }

    public GstConfirmClickListener(CreateStockFragment fragment) {
        this.fragment = fragment;
    }
}
