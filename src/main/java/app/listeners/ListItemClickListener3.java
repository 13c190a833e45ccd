/*
 * List item click handler that ignores which row was picked and has the stock fragment refresh its
 * unit labels on every selection.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

final public class ListItemClickListener3 implements AdapterView.OnItemClickListener {
    public final AlterStockFragment fragment;

    public ListItemClickListener3(AlterStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        fragment.updateUnitLabels();
    }
}
