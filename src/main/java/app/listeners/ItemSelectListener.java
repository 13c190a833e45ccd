/*
 * List item click handler that ignores which item was picked and only asks the CreateStockFragment
 * to run checkUnits again.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final CreateStockFragment fragment;

    public ItemSelectListener(CreateStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) { fragment.checkUnits();
    }
}
