/*
 * Click handler on the bill screen that opens a dialog with one text field and save and cancel
 * buttons. The field is stored on the fragment as remarkField, so the save handler built with the
 * same fragment can read what was typed.
 */
package app.listeners;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.lorlaria.tallydose.R;

public final class StockEntryClickListener implements View.OnClickListener {

    public final BillFragment fragment;

    @Override
    public final void onClick(View view) {

        BillFragment fr = fragment;

        androidx.appcompat.app.AlertDialog.Builder dialogBuilder =  new androidx.appcompat.app.AlertDialog.Builder(fr.requireContext());
        dialogBuilder.setTitle(R.string.dywtci);
        // A new field is created on each click, replacing the one from any earlier dialog.
        fr.remarkField = new EditText(fr.requireContext());
        fr.remarkField.setHint(R.string.nbn);
        fr.remarkField.setInputType(InputType.TYPE_CLASS_TEXT);
        dialogBuilder.setView(fr.remarkField);
        dialogBuilder.setPositiveButton(R.string.sav, new SaveInvoiceClickListener(fr));
        // Cancel uses the shared DismissListener.instance instead of a new listener.
        dialogBuilder.setNegativeButton(R.string.cancle, DismissListener.instance);
        dialogBuilder.create().show();
    }

    public StockEntryClickListener(BillFragment fragment) {
        this.fragment = fragment;
    }
}
