/*
 * Walks the rows of form.itemsLayout in order and stops at the first bad one, showing an alert
 * titled efca with an OK button. A row is bad if its sn field is empty or carries an error, or its
 * qu field is empty. Only when every row passes does it call addItemRow and scroll the form down.
 * With no rows at all, the loop does nothing and a row is added at once.
 */
package app.listeners;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

/**
 * Adds a new item row when every row has a valid stock item and a quantity; otherwise shows efca.
 */
public final class ValidateItemsRunnable implements Runnable {
    public final BillFragment form;
    public final View view;

    public ValidateItemsRunnable(BillFragment form, View view) {
        this.form = form;
        this.view = view;
    }

    @Override
    public final void run() {
        for (int i = 0; i < form.itemsLayout.getChildCount(); i++) {
            View row = form.itemsLayout.getChildAt(i);
            AutoCompleteTextView stockField = row.findViewById(R.id.sn);
            EditText quantityField = row.findViewById(R.id.qu);
            if (ViewStringHelper.isViewTextEmpty(stockField) || stockField.getError() != null
                    || ViewStringHelper.isEditTextEmpty(quantityField)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(R.string.efca);
                builder.setPositiveButton(R.string.ok, DismissDialogListener3.instance);
                builder.create().show();
                return;
            }
        }
        form.addItemRow();
        form.scrollView.scrollTo(0, form.itemsLayout.getBaseline() + 20);
    }
}
