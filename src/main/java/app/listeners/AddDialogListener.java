/*
 * Runs when a button on an earlier dialog is pressed, then inflates the dialog layout into a
 * second dialog for an opening balance, a party type and a GST number. It sets default choices on
 * the two dropdowns before the dialog appears.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;

import com.lorlaria.tallydose.R;

/**
 * Builds and shows the payment entry dialog with type and mode dropdowns. Create runs
 * PaymentPartyCreateListener and cancel runs ResetTextListener.
 */
public final class AddDialogListener implements DialogInterface.OnClickListener {
    public final PaymentFragment owner;

    public AddDialogListener(PaymentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        View dialogView = owner.getLayoutInflater().inflate(R.layout.dialog, owner.container, false);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner.requireContext());
        builder.setTitle(R.string.dpho);
        // These views go on the owner, not into locals, because the button listeners read them
        // from there after the user presses a button.
        owner.openingBalanceInput = dialogView.findViewById(R.id.oa);
        owner.balanceTypeView = dialogView.findViewById(R.id.spinner4);
        owner.partyTypeView = dialogView.findViewById(R.id.type);
        owner.gstNumberInput = dialogView.findViewById(R.id.gst_no);
        // Passing false sets the default text without filtering the dropdown, so the whole list
        // still shows when it first opens.
        owner.partyTypeView.setText(owner.getString(R.string.pr), false);
        owner.balanceTypeView.setText(owner.getString(R.string.dr), false);
        builder.setView(dialogView);

        // The type array feeds the balance-type view and the ptype array feeds the party-type
        // view.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(owner.requireContext(),
                R.array.type, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        owner.balanceTypeView.setAdapter(adapter);

        ArrayAdapter<CharSequence> modeAdapter = ArrayAdapter.createFromResource(owner.requireContext(),
                R.array.ptype, android.R.layout.simple_spinner_item);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        owner.partyTypeView.setAdapter(modeAdapter);

        builder.setPositiveButton(R.string.create, new PaymentPartyCreateListener(owner));
        builder.setNegativeButton(R.string.cancle, new ResetTextListener(owner));

        Dialog dialog1 = builder.create();
        dialog1.show();
        // This is set after show, so taps outside the dialog do not dismiss it; the back key can
        // still cancel it.
        dialog1.setCanceledOnTouchOutside(false);
    }
}
