/*
 * Handles a dialog button on BillFragment by opening a second dialog for creating a stock item. It
 * inflates the stock creation layout and stores its views on the fragment. One adapter from the
 * units array fills all three unit dropdowns, and their selections go to the fragment itself. The
 * preset units and the item name are filled in before updateTransferLabels runs. In the new
 * dialog, the discount switch opens the GST details dialog and Save goes to StockCreateListener.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;

import app.util.ViewStringHelper;
import com.lorlaria.tallydose.R;

public final class StockCreationDialogListener implements DialogInterface.OnClickListener {
    public final BillFragment stockFragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BillFragment fragment = stockFragment;

        View sheetView = fragment.getLayoutInflater().inflate(R.layout.dynamic_stock_creation,
                fragment.container, false);
        fragment.openingBalanceField = sheetView.findViewById(R.id.sr);
        fragment.perLabel = sheetView.findViewById(R.id.is);
        fragment.unitDropdown = sheetView.findViewById(R.id.sp);
        fragment.toAccountField = sheetView.findViewById(R.id.sp2);
        fragment.fromAccountField = sheetView.findViewById(R.id.sp3);
        // One adapter backs all three dropdowns, so a change to its contents shows in each of
        // them.
        fragment.itemAdapter = ArrayAdapter.createFromResource(fragment.requireContext(),
                R.array.units, android.R.layout.simple_spinner_item);
        fragment.itemAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_item);
        fragment.unitDropdown.setAdapter(fragment.itemAdapter);
        // The fragment listens to all three dropdowns, so it has to tell them apart by the view
        // passed to its callback.
        fragment.unitDropdown.setOnItemSelectedListener(fragment);
        fragment.toAccountField.setAdapter(fragment.itemAdapter);
        fragment.toAccountField.setOnItemSelectedListener(fragment);
        fragment.fromAccountField.setOnItemSelectedListener(fragment);
        fragment.fromAccountField.setAdapter(fragment.itemAdapter);
        fragment.openingValueField = sheetView.findViewById(R.id.oa);
        fragment.stockNameField = sheetView.findViewById(R.id.pn);
        fragment.errorLabel = sheetView.findViewById(R.id.isw2);
        fragment.quantityInput = sheetView.findViewById(R.id.u);
        fragment.valueField = sheetView.findViewById(R.id.u2);
        fragment.sourceLabel = sheetView.findViewById(R.id.utv);
        fragment.equalsLabel = sheetView.findViewById(R.id.utv2);
        fragment.discountSwitch = sheetView.findViewById(R.id.swit);
        // The stock name field is prefilled from the item name only when the item name is not empty.
        if (!ViewStringHelper.isViewTextEmpty(fragment.itemNameField)) {
            fragment.stockNameField.setText(
                    String.valueOf(fragment.itemNameField.getText()));
        }
        // With false as the second argument, setText does not filter, so presetting a unit does
        // not open the dropdown list.
        fragment.unitDropdown.setText("KG", false);
        fragment.toAccountField.setText("PCS", false);
        fragment.fromAccountField.setText("bags", false);
        fragment.updateTransferLabels();

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext());
        builder.setView(sheetView);
        // This listener is attached to the switch that discountSwitch now refers to, the same
        // field GstDetailsClickListener reads when it is tapped.
        fragment.discountSwitch.setOnClickListener(
                new GstDetailsClickListener(fragment));
        builder.setPositiveButton(R.string.sav, new StockCreateListener(fragment));
        builder.create().show();
    }

    public StockCreationDialogListener(BillFragment stockFragment) {
        this.stockFragment = stockFragment;
    }
}
