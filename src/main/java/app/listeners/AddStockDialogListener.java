/*
 * Runs when the add-stock dialog button is clicked. It builds a second dialog from the
 * stock-creation layout and stores each of its widgets on the Bill_Editing owner. All three unit
 * dropdowns share one units adapter, and the owner receives their selections. The stock name is
 * copied from the owner's input, if any. GstDialogClickListener and StockSaveListener2 get the
 * same owner and read the fields assigned here, so every assignment must come before the dialog is
 * shown.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.R;

public final class AddStockDialogListener implements DialogInterface.OnClickListener {
    public final Bill_Editing owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bill_Editing owner = this.owner;
        // The window root is passed only so the inflated layout gets proper layout params. With
        // attachToRoot false, the view is attached by the dialog builder instead.
        ViewGroup rootView = (ViewGroup) owner.getWindow().getDecorView().getRootView();
        View view = owner.getLayoutInflater().inflate(R.layout.dynamic_stock_creation, rootView, false);
        owner.igstEdit = view.findViewById(R.id.sr);
        owner.toLabelViewB = view.findViewById(R.id.is);
        owner.unitDropdown = view.findViewById(R.id.sp);
        owner.reportingUnitDropdown = view.findViewById(R.id.sp2);
        owner.alternateUnitDropdown = view.findViewById(R.id.sp3);
        // One adapter backs all three dropdowns, so they always list the same units.
        owner.itemAdapter = ArrayAdapter.createFromResource(owner, R.array.units, android.R.layout.simple_spinner_item);
        owner.itemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        owner.unitDropdown.setAdapter(owner.itemAdapter);
        owner.unitDropdown.setOnItemSelectedListener(owner);
        owner.reportingUnitDropdown.setAdapter(owner.itemAdapter);
        owner.reportingUnitDropdown.setOnItemSelectedListener(owner);
        owner.alternateUnitDropdown.setOnItemSelectedListener(owner);
        owner.alternateUnitDropdown.setAdapter(owner.itemAdapter);
        owner.discountEdit = view.findViewById(R.id.oa);
        owner.stockNameField = view.findViewById(R.id.pn);
        owner.unitView = view.findViewById(R.id.isw2);
        owner.cgstEdit = view.findViewById(R.id.u);
        owner.sgstEdit = view.findViewById(R.id.u2);
        owner.fromLabelView = view.findViewById(R.id.utv);
        owner.toLabelView = view.findViewById(R.id.utv2);
        // Preselects the third units entry (index 2). The false argument sets the text without
        // filtering the suggestion list.
        owner.unitDropdown.setText(owner.itemAdapter.getItem(2), false);
        owner.lockSwitch = view.findViewById(R.id.swit);
        // The name field is prefilled only when the owner's stock name input has text; otherwise
        // it stays as inflated.
        if (!ViewStringHelper.isEditTextEmpty(owner.stockNameInput)) {
            owner.stockNameField.setText(String.valueOf(owner.stockNameInput.getText()));
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner);
        builder.setView(view);
        owner.lockSwitch.setOnClickListener(new GstDialogClickListener(owner));
        builder.setPositiveButton(R.string.sav, new StockSaveListener2(owner));
        builder.create().show();
    }

    public AddStockDialogListener(Bill_Editing owner) {
        this.owner = owner;
    }
}
