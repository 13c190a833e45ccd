package app.listeners;

import com.lorlaria.tallydose.R;

/**
 * Runs as a Runnable. OK hands the same activity to StockTotalClickListener, and cancel hands it
 * to ClearFormClickListener.
 */
public final class ConfirmDialogRunnable implements Runnable {
    public final BillFragment activity;

    public ConfirmDialogRunnable(BillFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BillFragment activity = this.activity;
        d.b.b.i_2.a builder = new d.b.b.i_2.a(activity.I0());
        builder.e(R.string.ego);
        builder.c(R.string.ok, new StockTotalClickListener(activity));
        builder.b(R.string.cancle, new ClearFormClickListener(activity));
        builder.a().show();
    }
}
