package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.R;

import java.util.Locale;

/**
 * Switching on shows the discount field and a confirmation dialog. Switching off restores the
 * total and clears the discount state.
 */
public final class DiscountClickListener implements View.OnClickListener {
    public final Bill_Editing owner;

    @Override
    public final void onClick(View view) {
        Bill_Editing owner = this.owner;
        if (owner.discountSwitch.isChecked()) {
            owner.discountLabel.setVisibility(View.VISIBLE);
            owner.discountInput.setVisibility(View.VISIBLE);
            // The discount restarts at zero each time the field is shown.
            owner.discountValue = 0.0F;
            d.b.b.i_2.a builder = new d.b.b.i_2.a(owner);
            builder.e(R.string.eroi);
            builder.c(R.string.ok, new DiscountOkClickListener(owner));
            builder.b(R.string.cancle, CancelDialogListener.INSTANCE);
            builder.a().show();
        } else if (owner.discountApplied) {
            String total;
            if (!String.valueOf(owner.discountInput.getText()).startsWith("-")) {
                if (owner.discountValue < 50.0F) {
                    if (!owner.itemAmounts.isEmpty()) {
                        owner.itemAmounts.clear();
                    }
                    double sum = 0.0;
                    // Re-add every item amount, stopping at the first invalid one
                    for (int i = 0; i < owner.itemContainer.getChildCount(); i++) {
                        EditText amountInput = owner.itemContainer.getChildAt(i).findViewById(R.id.tv);
                        // An empty amount flags that row and drops the partial list. It returns
                        // early, so the discount field stays visible and applied.
                        if (ViewStringHelper.hasNoText(amountInput)) {
                            amountInput.setError(owner.getString(R.string.invalva));
                            owner.itemAmounts.clear();
                            return;
                        }
                        owner.itemAmounts.add(ViewStringHelper.textToDouble(amountInput));
                    }
                    for (int i = 0; i < owner.itemAmounts.size(); i++) {
                        sum += owner.itemAmounts.get(i);
                    }
                    owner.itemAmounts.clear();
                    // The total is rebuilt from item amounts plus additionalAmount, shown with
                    // grouping; e.g. 1234.5 gives "1,234.50".
                    double totalAmount = Double.parseDouble(String.valueOf(sum)) + owner.additionalAmount;
                    total = String.format(Locale.US, "%,.2f", totalAmount);
                    owner.totalView.setText(total);
                }
            } else {
                // Commas are stripped first because the total is displayed with grouping
                // separators.
                float totalAmount = Float.parseFloat(owner.totalView.getText().toString().replaceAll(",", "")) - owner.discountValue;
                total = String.format(Locale.US, "%,.2f", totalAmount);
                owner.totalView.setText(total);
            }
            owner.discountLabel.setVisibility(View.GONE);
            owner.discountInput.setVisibility(View.GONE);
            owner.discountInput.setText("");
            owner.discountValue = 0.0F;
            owner.discountApplied = false;
        }
    }

    public DiscountClickListener(Bill_Editing owner) {
        this.owner = owner;
    }
}
