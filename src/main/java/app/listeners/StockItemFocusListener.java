/*
 * Checks a bill row's stock name against the editor's stock map when the field loses focus. When
 * the field gains focus, it opens the suggestion list and clears any earlier error.
 */
package app.listeners;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.Bill_Editing;

public final class StockItemFocusListener implements View.OnFocusChangeListener {
    public final Bill_Editing editing;
    public final AutoCompleteTextView item;

    @Override
    public final void onFocusChange(View view, boolean gainFocus) {
        Bill_Editing editing = this.editing;
        AutoCompleteTextView item = this.item;

        if (gainFocus) {
            item.showDropDown();
            item.setError(null);
        }
        if (!gainFocus) {
            String name_input = ViewStringHelper.appendViewTextWith(item, new StringBuilder(), "");
            // A known name rebuilds the stock name input's suggestions from all map keys, shown
            // after one typed character. An unknown name sets the error text that
            // BillValidationTask looks for and opens the create-stock dialog.
            if (editing.stockIndexMap.get(name_input) != null) {
                String[] AccountItems = editing.stockIndexMap.keySet().toArray(new String[]{});
                ArrayAdapter party_adapter = new ArrayAdapter(editing, android.R.layout.simple_list_item_1, AccountItems);
                editing.stockNameInput.setAdapter(party_adapter);
                editing.stockNameInput.setThreshold(1);
            } else {
                item.setError("Enter Valid Stock Item");
                editing.showCreateStockDialog();
            }
        }
    }

    public StockItemFocusListener(Bill_Editing editing, AutoCompleteTextView item) {
        this.editing = editing;
        this.item = item;
    }
}
