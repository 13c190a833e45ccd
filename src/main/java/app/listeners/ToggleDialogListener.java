/*
 * Click handler for the stock fragment's GST option. When the fragment's gstSwitch is checked, it
 * shows a dialog built around the supplied content view, with save handled by ConfirmPassListener
 * and cancel by FailDialogClickListener. Otherwise it just sets the switch to unchecked.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.lorlaria.tallydose.R;

final public class ToggleDialogListener implements View.OnClickListener {
    public final AlterStockFragment fragment;
    public final View view;

    public ToggleDialogListener(AlterStockFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        AlterStockFragment host = fragment;
        View content = view;
        if (host.gstSwitch.isChecked()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(host.requireContext());
            builder.setTitle(R.string.dfgc);
            // The same view is reused by each dialog, so it leaves the previous one first.
            if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
            builder.setView(content);
            // The watcher is attached to gpField each time this branch runs, before the dialog is
            // shown.
            host.gpField.addTextChangedListener(new HalfAmountWatcher(host));
            builder.setPositiveButton(R.string.sav, new ConfirmPassListener(host));
            builder.setNegativeButton(R.string.cancle, new FailDialogClickListener(host));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            host.gstSwitch.setChecked(false);
        }
    }
}
