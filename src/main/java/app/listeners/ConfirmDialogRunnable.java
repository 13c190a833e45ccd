/*
 * Shows a confirmation dialog on the fragment's context. OK hands off to StockTotalClickListener
 * and Cancel to ClearFormClickListener, both given the same BillFragment. requireContext throws if
 * the fragment is not attached.
 */
package app.listeners;

import com.lorlaria.tallydose.R;

public final class ConfirmDialogRunnable implements Runnable {
    public final BillFragment activity;

    public ConfirmDialogRunnable(BillFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BillFragment activity = this.activity;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity.requireContext());
        builder.setTitle(R.string.ego);
        builder.setPositiveButton(R.string.ok, new StockTotalClickListener(activity));
        builder.setNegativeButton(R.string.cancle, new ClearFormClickListener(activity));
        builder.create().show();
    }
}
