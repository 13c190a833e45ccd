/*
 * Deletes a stock item's files and folder once the dialog is confirmed. The folder sits under the
 * app's internal Tally/Stock/ directory and is named after the item. Its files are deleted first,
 * then the folder, and the item is removed from the adapter's list, with its row animated out,
 * only when every deletion succeeds.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

import java.io.File;
import java.util.Objects;

public final class DeleteStockListener implements DialogInterface.OnClickListener {
    public final StockListAdapter host;
    public final StockItem stock;
    public final int position;

    public DeleteStockListener(StockListAdapter host, StockItem stock, int position) {
        this.host = host;
        this.stock = stock;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int position) {
        StockListAdapter adapter = this.host;
        StockItem item = this.stock;
        // The index comes from looking the item up in the current list, not from the stored
        // position or the clicked button's value.
        int adapterPosition = adapter.items.indexOf(item);
        Objects.requireNonNull(adapter);
        File item_folder = new File(adapter.context.getFilesDir(), ViewStringHelper.appendTwoStrings(ViewStringHelper.newBuilderFrom("Tally/Stock/"), item.name, ""));
        File[] item_files = item_folder.listFiles();
        int length = item_files.length;
        // An empty folder is left alone without any message
        if (length == 0)
            return;
        boolean result = false;
        int result_id = R.string.eoo;
        // Stops at the first failed delete: with three files where the second fails, result stays
        // false, the folder and row are kept, and eoo is shown.
        for (int k = 0; k < length; k++) {
            result = item_files[k].delete();
            if (!result)
                break;
        }
        if (result) {
            result = item_folder.delete();
            if (result) {
                adapter.items.remove(adapterPosition);
                adapter.notifyItemRemoved(adapterPosition);
                result_id = R.string.sd;
            } else {
                return;
            }
        }
        Toast.makeText(adapter.context, result_id, 0).show();
    }
}
