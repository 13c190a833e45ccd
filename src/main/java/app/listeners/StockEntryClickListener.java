package app.listeners;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.lorlaria.tallydose.R;

/**
 * Opens a dialog with a single-line text box. Save hands off to SaveInvoiceClickListener.
 */
public final class StockEntryClickListener implements View.OnClickListener {

    public final BillFragment fragment;

    @Override
    public final void onClick(View view) {

        BillFragment fr = fragment;

        d.b.b.i_2.a dialogBuilder =  new d.b.b.i_2.a(fr.I0());
        dialogBuilder.e(R.string.dywtci);
        // A new EditText is made on each click, so fr.remarkField always refers to the box in the
        // most recent dialog.
        fr.remarkField = new EditText(fr.I0());
        fr.remarkField.setHint(R.string.nbn);
        fr.remarkField.setInputType(InputType.TYPE_CLASS_TEXT);
        dialogBuilder.f(fr.remarkField);
        dialogBuilder.c(R.string.sav, new SaveInvoiceClickListener(fr));
        dialogBuilder.b(R.string.cancle, DismissListener.INSTANCE);
        dialogBuilder.a().show();
    }

    public StockEntryClickListener(BillFragment fragment) {
        this.fragment = fragment;
    }
}
