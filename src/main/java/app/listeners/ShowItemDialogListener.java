package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.lorlaria.tallydose.R;

/**
 * Opens a party-details dialog, built from R.layout.dialog, from a button in another dialog.
 */
public final class ShowItemDialogListener implements DialogInterface.OnClickListener {
    public final BillFormFragment owner;

    public ShowItemDialogListener(BillFormFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        View billLayout = owner.C().inflate(R.layout.dialog, owner.container, false);
        // Dialog Builder
        d.b.b.i_2.a builder = new d.b.b.i_2.a(owner.I0());
        builder.e(R.string.dpho);
        // The found views are kept on the owner, which is what both button listeners receive. Each
        // opening of this dialog replaces them.
        owner.discountField = (EditText) billLayout.findViewById(R.id.oa);
        owner.stateDropdown = (AutoCompleteTextView) billLayout.findViewById(R.id.spinner4);
        owner.taxRateDropdown = (AutoCompleteTextView) billLayout.findViewById(R.id.type);
        owner.taxField = (EditText) billLayout.findViewById(R.id.gst_no);
        // With false as the second argument, the default text is set without filtering, so no
        // dropdown pops up at start.
        owner.taxRateDropdown.setText(owner.O(R.string.pr), false);
        owner.stateDropdown.setText(owner.O(R.string.dr), false);
        builder.a.q = billLayout;
        ArrayAdapter<CharSequence> dropAdapter = ArrayAdapter.createFromResource(owner.I0(), R.array.type, android.R.layout.simple_spinner_item);
        dropAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        owner.stateDropdown.setAdapter(dropAdapter);
        ArrayAdapter<CharSequence> dropAdapter2 = ArrayAdapter.createFromResource(owner.I0(), R.array.ptype, android.R.layout.simple_spinner_item);
        dropAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_item);
        owner.taxRateDropdown.setAdapter(dropAdapter2);
        // Add the buttons
        builder.c(R.string.create, new SavePartyListener(owner));
        builder.b(R.string.cancle, new ClearPartyClickListener(owner));
        Dialog dialog1 = builder.a();
        dialog1.show();
        // Taps outside do not close this dialog, so only its buttons or back end it.
        dialog1.setCanceledOnTouchOutside(false);
    }
}
