package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.R;

/**
 * Builds and shows the stock creation dialog. Each inflated view is stored on the owner so other
 * listeners can read it later.
 */
public final class AddStockDialogListener implements DialogInterface.OnClickListener {
    public final Bill_Editing owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bill_Editing owner = this.owner;
        ViewGroup rootView = (ViewGroup) owner.getWindow().getDecorView().getRootView();
        // Inflated against the decor root with attach=false, so layout params resolve but the view
        // lives only in the dialog.
        View view = owner.getLayoutInflater().inflate(R.layout.dynamic_stock_creation, rootView, false);
        owner.stockInput = view.findViewById(R.id.sr);
        owner.stockLabel = view.findViewById(R.id.is);
        owner.unitSpinner = view.findViewById(R.id.sp);
        owner.secondUnitSpinner = view.findViewById(R.id.sp2);
        owner.thirdUnitSpinner = view.findViewById(R.id.sp3);
        // One adapter built from R.array.units is shared by all three unit spinners.
        owner.unitAdapter = ArrayAdapter.createFromResource(owner, R.array.units, android.R.layout.simple_spinner_item);
        owner.unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        owner.unitSpinner.setAdapter(owner.unitAdapter);
        owner.unitSpinner.setOnItemSelectedListener(owner);
        owner.secondUnitSpinner.setAdapter(owner.unitAdapter);
        owner.secondUnitSpinner.setOnItemSelectedListener(owner);
        owner.thirdUnitSpinner.setOnItemSelectedListener(owner);
        owner.thirdUnitSpinner.setAdapter(owner.unitAdapter);
        owner.openingInput = view.findViewById(R.id.oa);
        owner.productNameInput = view.findViewById(R.id.pn);
        owner.switchLabel = view.findViewById(R.id.isw2);
        owner.unitInput = view.findViewById(R.id.u);
        owner.secondUnitInput = view.findViewById(R.id.u2);
        owner.unitLabel = view.findViewById(R.id.utv);
        owner.secondUnitLabel = view.findViewById(R.id.utv2);
        // Preselects the third entry of the units array on the first spinner.
        owner.unitSpinner.setSelection(2);
        owner.unitSwitch = view.findViewById(R.id.swit);
        // Carries an already typed product name over into the new stock form.
        if (!ViewStringHelper.isTextEmpty(owner.productInput)) {
            owner.productNameInput.setText(String.valueOf(owner.productInput.getText()));
        }
        d.b.b.i_2.a builder = new d.b.b.i_2.a(owner);
        builder.a.q = view;
        owner.unitSwitch.setOnClickListener(new StockSwitchClickListener(owner));
        builder.c(R.string.sav, new SaveStockClickListener(owner));
        builder.a().show();
    }

    public AddStockDialogListener(Bill_Editing owner) {
        this.owner = owner;
    }
}
