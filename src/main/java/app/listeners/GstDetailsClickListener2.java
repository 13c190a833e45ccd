/*
 * Opens a GST details dialog for CreateStockFragment, but only while the owner's GST switch is on.
 * Typing in the second field updates the labels through HalfTotalWatcher, Save runs
 * GstConfirmClickListener and Cancel runs FailDismissListener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.lorlaria.tallydose.R;

public final class GstDetailsClickListener2 implements View.OnClickListener {
    public final CreateStockFragment owner;

    @Override
    public final void onClick(View view) {
        CreateStockFragment owner = this.owner;
        // With the switch off a click does nothing, so no dialog fields are replaced.
        if (owner.gstSwitch.isChecked()) {
            // The owner's container supplies layout params only; the view is attached by the
            // dialog.
            View dialogView = owner.getLayoutInflater().inflate(R.layout.gst_details, owner.container, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.requireContext());
            builder.setTitle(R.string.dfgc);
            builder.setView(dialogView);
            // These inputs are stored on the owner for HalfTotalWatcher and GstConfirmClickListener
            // to read. Each new dialog replaces them.
            owner.firstField = dialogView.findViewById(R.id.hsn);
            owner.secondField = dialogView.findViewById(R.id.gp);
            owner.firstLabel = dialogView.findViewById(R.id.cgst1);
            owner.secondLabel = dialogView.findViewById(R.id.sg1);
            builder.setView(dialogView);
            // The watcher is added before the dialog is shown, so every edit in that field reaches
            // HalfTotalWatcher.
            owner.secondField.addTextChangedListener(new HalfTotalWatcher(owner));
            builder.setPositiveButton(R.string.sav, new GstConfirmClickListener(owner));
            builder.setNegativeButton("Cancel", new FailDismissListener(owner));
            builder.create().show();
        }
    }

    public GstDetailsClickListener2(CreateStockFragment owner) {
        this.owner = owner;
    }
}
