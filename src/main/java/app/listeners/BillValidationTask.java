/*
 * Checks every row of the bill editor before adding a new item row. A row with an empty stock
 * name, the invalid-stock error or an empty quantity blocks the add, and at least one row must
 * have both rate and amount filled. On success, taxes are reset, a row is appended and the view
 * scrolls near the layout baseline; otherwise an alert with one OK button is shown.
 */
package app.listeners;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.R;

public final class BillValidationTask implements Runnable {
    public final Bill_Editing editing;
    public final View view;

    @Override
    public final void run() {
        Bill_Editing editing = this.editing;
        View view = this.view;

        // A new row is only added when no row has an invalid item or missing quantity
        boolean result = false;
        // With no rows, result is never set and the alert is shown. Once a row with rate and
        // amount sets result to true, later rows lacking them keep it true. A later failing row
        // resets it and ends the scan.
        for (int l = 0; l < editing.itemsLayout.getChildCount(); ++l) {
            View element = editing.itemsLayout.getChildAt(l);
            AutoCompleteTextView stockField = element.findViewById(R.id.sn);
            EditText quantityField = element.findViewById(R.id.qu);
            EditText rateField = element.findViewById(R.id.br);
            EditText amountField = element.findViewById(R.id.tv);
            // The error text matches the one StockItemFocusListener sets when focus leaves an
            // unknown stock name.
            if (ViewStringHelper.isViewTextEmpty(stockField) || stockField.getError() == "Enter Valid Stock Item" || ViewStringHelper.isEditTextEmpty(quantityField)) {
                result = false;
                break;
            }
            if (!ViewStringHelper.isEditTextEmpty(rateField) && !ViewStringHelper.isEditTextEmpty(amountField)) {
                result = true;
            }
        }
        if (result) {
            editing.resetTaxes();
            editing.addItemRow();
            // Scrolls to the layout baseline plus 20 pixels and moves the stock dropdown by the
            // same offset.
            editing.scrollView.scrollTo(0, editing.itemsLayout.getBaseline() + 20);
            editing.stockNameInput.setDropDownVerticalOffset(editing.itemsLayout.getBaseline() + 20);
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(view.getContext());
            builder.setTitle(R.string.efca);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.ok, DismissDialogListener3.instance);
            androidx.appcompat.app.AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    public BillValidationTask(Bill_Editing editing, View view) {
        this.editing = editing;
        this.view = view;
    }
}
