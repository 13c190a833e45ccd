/*
 * Opens a GST details dialog from a BillFragment when its discount switch is on. It stores four of
 * the dialog's views on the fragment, watches the contact field with AmountHalfWatcher, and wires
 * the Save and cancel buttons. When the switch is off, the tap does nothing.
 */
package app.listeners;

import android.app.AlertDialog;

import com.lorlaria.tallydose.R;

public final class GstDetailsClickListener implements android.view.View.OnClickListener {
    public final BillFragment stockFragment;

    @Override
    public final void onClick(android.view.View view) {
        BillFragment fragment = stockFragment;

        // A switch toggles before its click listener runs, so turning it on opens the dialog and
        // turning it off does not.
        if (fragment.discountSwitch.isChecked()) {
            android.view.View dialogView =
                    fragment.getLayoutInflater().inflate(R.layout.gst_details, fragment.container, false);
            AlertDialog.Builder dialogBuilder =
                    new AlertDialog.Builder(fragment.requireContext());
            dialogBuilder.setTitle(R.string.dfgc);
            dialogBuilder.setView(dialogView);
            // These fields are replaced on every open, so they refer to the most recent dialog's
            // views.
            fragment.remarkFieldTwo = (android.widget.EditText) dialogView.findViewById(R.id.hsn);
            fragment.contactField = (android.widget.EditText) dialogView.findViewById(R.id.gp);
            fragment.subtotalLabel = (android.widget.TextView) dialogView.findViewById(R.id.cgst1);
            fragment.totalLabel = (android.widget.TextView) dialogView.findViewById(R.id.sg1);
            dialogBuilder.setView(dialogView);
            fragment.contactField.addTextChangedListener(new AmountHalfWatcher(fragment));
            dialogBuilder.setPositiveButton("Save", new PassDialogListener(fragment));
            dialogBuilder.setNegativeButton(R.string.cancle, new DismissFailListener(fragment));
            dialogBuilder.create().show();
        }
    }

    public GstDetailsClickListener(BillFragment stockFragment) {
        this.stockFragment = stockFragment;
    }
}
