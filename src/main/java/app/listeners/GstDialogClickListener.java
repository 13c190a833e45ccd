/*
 * Opens a GST details dialog for Bill_Editing, but only while lockSwitch is checked; otherwise a
 * click does nothing. The dialog's views are stored on the activity so that HalfAmountWatcher2,
 * DialogOkListener and FailDialogListener, each given the same activity, can reach them.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.R;

public final class GstDialogClickListener implements View.OnClickListener {
    public final Bill_Editing activity;

    public GstDialogClickListener(Bill_Editing activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Bill_Editing activity = this.activity;
        if (activity.lockSwitch.isChecked()) {
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
            // Passing the root with attachToRoot false supplies layout params without adding the
            // view to the decor view; the dialog then hosts it.
            View itemView = activity.getLayoutInflater().inflate(R.layout.gst_details, rootView, false);
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(R.string.dfgc);
            dialog.setView(itemView);
            // These activity fields are overwritten each time the dialog opens, so the listeners
            // read the views of the latest dialog.
            activity.hsnEdit = itemView.findViewById(R.id.hsn);
            activity.extraEdit = itemView.findViewById(R.id.gp);
            activity.headerView = itemView.findViewById(R.id.cgst1);
            activity.footerView = itemView.findViewById(R.id.sg1);
            dialog.setView(itemView);
            activity.extraEdit.addTextChangedListener(new HalfAmountWatcher2(activity));
            dialog.setPositiveButton("Save", new DialogOkListener(activity));
            dialog.setNegativeButton(R.string.cancle, new FailDialogListener(activity));
            dialog.create().show();
        }
    }
}
