/*
 * Builds and shows the party-details dialog for BillFragment. It inflates R.layout.dialog and
 * stores that layout's discount, state, tax-rate and tax fields on the fragment. It presets both
 * dropdowns to default strings and fills them from array resources. The create and cancel buttons
 * pass the fragment to SavePartyListener and ClearPartyClickListener, which then work on those
 * stored fields.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.lorlaria.tallydose.R;

public final class ShowItemDialogListener implements DialogInterface.OnClickListener {
    public final BillFragment owner;

    public ShowItemDialogListener(BillFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The container is passed only for layout parameters; false keeps the view detached so the
        // dialog can take it through setView.
        View billLayout = owner.getLayoutInflater().inflate(R.layout.dialog, owner.container, false);
        // Dialog Builder
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner.requireContext());
        builder.setTitle(R.string.dpho);
        // These fragment fields are reassigned on each click, so the button listeners always see
        // the views of the dialog opened last.
        owner.discountField = (EditText) billLayout.findViewById(R.id.oa);
        owner.stateDropdown = (AutoCompleteTextView) billLayout.findViewById(R.id.spinner4);
        owner.taxRateDropdown = (AutoCompleteTextView) billLayout.findViewById(R.id.type);
        owner.taxField = (EditText) billLayout.findViewById(R.id.gst_no);
        // Passing false to setText puts the default text in without filtering, so no suggestion
        // list pops up.
        owner.taxRateDropdown.setText(owner.getString(R.string.pr), false);
        owner.stateDropdown.setText(owner.getString(R.string.dr), false);
        builder.setView(billLayout);
        ArrayAdapter<CharSequence> dropAdapter = ArrayAdapter.createFromResource(owner.requireContext(), R.array.type, android.R.layout.simple_spinner_item);
        dropAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        owner.stateDropdown.setAdapter(dropAdapter);
        ArrayAdapter<CharSequence> dropAdapter2 = ArrayAdapter.createFromResource(owner.requireContext(), R.array.ptype, android.R.layout.simple_spinner_item);
        dropAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_item);
        owner.taxRateDropdown.setAdapter(dropAdapter2);
        // Add the buttons
        builder.setPositiveButton(R.string.create, new SavePartyListener(owner));
        builder.setNegativeButton(R.string.cancle, new ClearPartyClickListener(owner));
        Dialog dialog1 = builder.create();
        dialog1.show();
        // Tapping outside cannot close this dialog; only create or cancel ends it.
        dialog1.setCanceledOnTouchOutside(false);
    }
}
