/*
 * Item click handler for a list on the stock creation screen; any selection, whatever its position
 * or id, calls the fragment's checkUnits.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

public final class ListItemClickListener2 implements AdapterView.OnItemClickListener {

    public final CreateStockFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.checkUnits();
    }

    public ListItemClickListener2(CreateStockFragment fragment) {
        this.fragment = fragment;
    }
}
