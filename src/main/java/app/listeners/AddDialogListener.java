package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;

import com.lorlaria.tallydose.R;

/**
 * Builds and shows the payment entry dialog with type and mode dropdowns. Create runs
 * SaveBillClickListener2 and cancel runs ResetTextListener.
 */
public final class AddDialogListener implements DialogInterface.OnClickListener {
    public final PaymentFragment owner;

    public AddDialogListener(PaymentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        View dialogView = owner.C().inflate(R.layout.dialog, owner.container, false);
        d.b.b.i_2.a builder = new d.b.b.i_2.a(owner.I0());
        builder.e(R.string.dpho);
        // The fields are stored on the owner so the create and cancel handlers can read what was
        // entered.
        owner.receiveAmount = dialogView.findViewById(R.id.oa);
        owner.typeView = dialogView.findViewById(R.id.spinner4);
        owner.modeView = dialogView.findViewById(R.id.type);
        owner.cashAmount = dialogView.findViewById(R.id.gst_no);
        // Passing false skips filtering, so the defaults are set without popping the dropdown
        // open.
        owner.modeView.setText(owner.O(R.string.pr), false);
        owner.typeView.setText(owner.O(R.string.dr), false);
        builder.a.q = dialogView;

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(owner.I0(),
                R.array.type, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        owner.typeView.setAdapter(adapter);

        ArrayAdapter<CharSequence> modeAdapter = ArrayAdapter.createFromResource(owner.I0(),
                R.array.ptype, android.R.layout.simple_spinner_item);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        owner.modeView.setAdapter(modeAdapter);

        builder.c(R.string.create, new SaveBillClickListener2(owner));
        builder.b(R.string.cancle, new ResetTextListener(owner));

        Dialog dialog1 = builder.a();
        dialog1.show();
        // Outside touches do not dismiss the dialog, so entered values are not lost by a stray
        // tap.
        dialog1.setCanceledOnTouchOutside(false);
    }
}
