/*
 * Dialog button handler that opens a second dialog for creating a party on the record screen. It
 * inflates the dialog layout and stores its four input views on the fragment, where later handlers
 * read them. It then fills two dropdowns from string arrays and wires the create and cancel
 * buttons to listeners built with the same fragment.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;

import com.lorlaria.tallydose.R;

public final class NewPartyDialogListener implements DialogInterface.OnClickListener {

    public final RecordFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        RecordFragment fragment = this.fragment;

        View view = fragment.getLayoutInflater().inflate(R.layout.dialog, fragment.container, false);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext());

        builder.setTitle(R.string.dpho);

        // These fields are overwritten on every open, so they always refer to the views of the
        // latest dialog.
        fragment.amountInput = view.findViewById(R.id.oa);
        fragment.partyInput = view.findViewById(R.id.spinner4);
        fragment.itemInput = view.findViewById(R.id.type);
        fragment.quantityInput = view.findViewById(R.id.gst_no);
        // Passing false to setText sets the default choice without filtering the dropdown list.
        fragment.itemInput.setText(fragment.getString(R.string.pr), false);
        fragment.partyInput.setText(fragment.getString(R.string.dr), false);
        builder.setView(view);

        // partyInput gets the type array and itemInput gets the ptype array; both use the same
        // simple item layout for rows and drop-down.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                fragment.requireContext(), R.array.type, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        fragment.partyInput.setAdapter(adapter);

        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
                fragment.requireContext(), R.array.ptype, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_item);
        fragment.itemInput.setAdapter(adapter1);

        builder.setPositiveButton(R.string.create, new SavePartyClickListener(fragment));
        builder.setNegativeButton(R.string.cancle, new ClearDialogListener2(fragment));

        Dialog partyDialog = builder.create();

        partyDialog.show();
        // Set after show(). Touches outside the dialog no longer close it, so it ends through its
        // buttons or the back key.
        partyDialog.setCanceledOnTouchOutside(false);
    }

    public NewPartyDialogListener(RecordFragment fragment) {
        this.fragment = fragment;
    }
}
