/*
 * Deletes a bill line row on the Bill_Editing screen and recomputes the bill total from the rows
 * that remain. When only one row is left it is not removed, and a confirmation dialog is shown
 * instead. After a removal, the screen's row field references point at the last row. Each row's
 * total is collected in totalValueList, and the formatted sum goes into valueEdit.
 */
package app.listeners;

import app.util.ViewStringHelper;
import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.R;

import java.util.Locale;

public final class BillItemDeleteListener implements android.view.View.OnClickListener {
    public final Bill_Editing billEditingScreen;

    @Override
    public final void onClick(android.view.View view) {
        Bill_Editing screen = billEditingScreen;

        if (screen.itemsLayout.getChildCount() == 1) {
            androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(screen);
            alert.setTitle(R.string.ivtadyi);
            alert.setPositiveButton(R.string.cdel, new BillEditingExitListener2(screen));
            alert.setNegativeButton(R.string.cancle, CancelBillListener.instance);
            alert.create().show();
            return;
        }
        screen.resetTaxes();
        java.util.List<Double> priceList = screen.totalValueList;
        if (priceList != null) {
            priceList.clear();
        }
        // The row removed is the itemsLayout child that currently holds focus.
        android.view.View removedView = screen.itemsLayout.getFocusedChild();
        screen.itemsLayout.removeView(removedView);
        // The row fields that the save checks follow the last row left, not a removed one.
        android.view.View lastRow = screen.itemsLayout.getChildAt(screen.itemsLayout.getChildCount() - 1);
        screen.stockNameInput = lastRow.findViewById(R.id.sn);
        screen.quantityEdit = lastRow.findViewById(R.id.qu);
        screen.rateEdit = lastRow.findViewById(R.id.br);
        screen.totalValueEdit = lastRow.findViewById(R.id.tv);
        for (int childIndex = 0; childIndex < screen.itemsLayout.getChildCount(); childIndex++) {
            android.view.View child = screen.itemsLayout.getChildAt(childIndex);
            android.widget.EditText priceField = child.findViewById(R.id.tv);
            double value = ViewStringHelper.parseFloatText(priceField);
            java.util.List<Double> totalList = screen.totalValueList;
            totalList.add(value);
        }
        String formattedTotal = null;
        double grandTotal = 0;
        // formattedTotal is rewritten on each pass, so it ends as the full sum; for example, rows
        // of 1200 and 34.5 give "1,234.50". With an empty list it stays null, and valueEdit is set
        // to null.
        for (int listIndex = 0; listIndex < screen.totalValueList.size(); listIndex++) {
            grandTotal += screen.totalValueList.get(listIndex);
            formattedTotal = String.format(Locale.US, "%,.2f", grandTotal);
        }
        // Emptied after use, so the list holds values only while this method runs.
        screen.totalValueList.clear();
        screen.valueEdit.setText(formattedTotal);
        screen.itemsLayout.requestFocus();
        if (screen.dialog != null) {
            screen.dialog.dismiss();
        }
        screen.stockNameInput.dismissDropDown();
    }

    public BillItemDeleteListener(Bill_Editing billEditingScreen) {
        this.billEditingScreen = billEditingScreen;
    }
}
