/*
 * Focus handler for the bill screen's item name field that checks the typed name against the
 * fragment's stockIndexMap. Gaining focus opens the suggestion list and clears any error. Losing
 * focus either refreshes the suggestions from the map's keys or marks the field invalid and asks
 * the fragment to show its create-stock dialog.
 */
package app.listeners;

import android.view.View;

import app.util.ViewStringHelper;

import java.util.Objects;

public final class StockItemFocusListener2 implements View.OnFocusChangeListener {

    public final BillFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

        BillFragment fr = fragment;

        Objects.requireNonNull(fragment);

        if(hasFocus) {
            fr.itemNameField.showDropDown();
            fr.itemNameField.setError(null);
        }

        if(!hasFocus) {
            // A null result, meaning the map holds no index for the field's text, counts as an
            // invalid item.
            Integer validIndex = fr.stockIndexMap.get(ViewStringHelper.appendViewTextWith(fr.itemNameField, new StringBuilder(), ""));
            if (validIndex != null) {

                fr.setItemSuggestions(fr.stockIndexMap.keySet().toArray(new String[] {}));
            } else {
                fr.itemNameField.setError("Enter Valid Stock Item");
                fr.showCreateStockDialog();
            }
        }
    }

    public StockItemFocusListener2(BillFragment fragment) {
        this.fragment = fragment;
    }
}
