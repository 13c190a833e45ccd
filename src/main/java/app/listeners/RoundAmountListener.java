/*
 * Rounds the bill total to the nearest whole amount and stores the difference in roundOff; for
 * example 1,234.56 becomes 1235.00 with roundOff 0.44.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.Locale;

import app.util.ViewStringHelper;

public final class RoundAmountListener implements DialogInterface.OnClickListener {
    public final BillFragment owner;

    public RoundAmountListener(BillFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (ViewStringHelper.isEditTextEmpty(owner.totalField)) {
            return;
        }
        // Commas are removed before parsing, and text that is still not a number throws
        // NumberFormatException.
        float roundedAmount = Float.parseFloat(owner.totalField.getText()
                .toString()
                .replaceAll(",", ""));
        String roundedValue = String.valueOf(Math.round(roundedAmount));

        // A total of 1234.40 gives 1234 and a roundOff of -0.40, which is then shown with two
        // decimals and digit grouping.
        owner.roundOff = Float.parseFloat(roundedValue) - roundedAmount;

        String taxDisplay =
                String.format(Locale.US, "%,.2f", owner.roundOff);

        owner.reverseChargeHint.setText(taxDisplay);
        owner.totalField.setText(roundedValue + ".00");
        owner.roundOffApplied = true;
    }
}
