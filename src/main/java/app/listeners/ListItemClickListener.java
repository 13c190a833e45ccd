/*
 * List item handler that makes the AlterStockFragment refresh its unit labels for any clicked row;
 * the position, id and view are not read.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final AlterStockFragment fragment;

    public ListItemClickListener(AlterStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.updateUnitLabels();
    }
}
