package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.lorlaria.tallydose.R;

/**
 * Opens the GST details dialog only when the GST switch is on. Turning the switch off does nothing
 * here.
 */
public final class GstDetailsClickListener2 implements View.OnClickListener {
    public final PasswordDialogFragment owner;

    @Override
    public final void onClick(View view) {
        PasswordDialogFragment owner = this.owner;
        if (owner.gstSwitch.isChecked()) {
            View dialogView = owner.C().inflate(R.layout.gst_details, owner.container, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.I0());
            builder.setTitle(R.string.dfgc);
            builder.setView(dialogView);
            // These inputs are stored on the owner for GstPercentWatcher and GstSaveClickListener
            // to read. Each new dialog replaces them.
            owner.hsnInput = dialogView.findViewById(R.id.hsn);
            owner.gstPercentInput = dialogView.findViewById(R.id.gp);
            owner.cgstView = dialogView.findViewById(R.id.cgst1);
            owner.sgstView = dialogView.findViewById(R.id.sg1);
            builder.setView(dialogView);
            owner.gstPercentInput.addTextChangedListener(new GstPercentWatcher(owner));
            builder.setPositiveButton(R.string.sav, new GstSaveClickListener(owner));
            builder.setNegativeButton("Cancel", new GstCancelClickListener(owner));
            builder.create().show();
        }
    }

    public GstDetailsClickListener2(PasswordDialogFragment owner) {
        this.owner = owner;
    }
}
