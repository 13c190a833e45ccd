/*
 * Long-press handler for a stock list row. It asks in a cancelable dialog whether to delete the
 * row's item, and keeps the item and its position for the delete step.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class LongClickDeleteListener implements View.OnLongClickListener {
    public final StockListAdapter adapter;
    public final StockItem item;
    public final int position;
    @Override
    public final boolean onLongClick(View v) {
        StockListAdapter stockListAdapter = this.adapter;
        StockItem item = this.item;
        int position = this.position;
        Objects.requireNonNull(stockListAdapter);
        AlertDialog.Builder builder = new AlertDialog.Builder(stockListAdapter.context);
        builder.setTitle(R.string.wdyw);
        // The buttons are the reverse of the usual layout: the positive button only dismisses,
        // through a shared listener instance, and the negative button deletes.
        builder.setPositiveButton(R.string.cancle, DismissDialogListener4.instance);
        builder.setNegativeButton(R.string.ds, new DeleteStockListener(stockListAdapter, item, position));
        AlertDialog create = builder.create();
        create.setCancelable(true);
        create.show();
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }

    public LongClickDeleteListener(StockListAdapter adapter, StockItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
