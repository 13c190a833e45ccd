/*
 * Recomputes one bill line and the grand total for Bill_Editing. It normalises the rate, writes
 * rate times quantity into the line's total field, then adds up every non-empty item field in
 * itemsLayout and shows the sum in valueEdit. activity.totalValueList serves as scratch space that
 * is filled here and emptied before returning.
 */
package app.listeners;

import android.widget.EditText;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.R;

import java.util.Locale;

import app.util.ViewStringHelper;

public final class TotalCalculator implements Runnable {
    public final Bill_Editing activity;
    public final EditText rateField, quantityField, totalField;


    public TotalCalculator(Bill_Editing activity, EditText editText1, EditText editText2, EditText editText3) {
        this.activity = activity;
        rateField = editText1;
        quantityField = editText2;
        totalField = editText3;
    }

    @Override
    public final void run() {
        double lineTotal;

        // The rate is rewritten to two decimals with a '.' separator, so it parses back the same
        // way. For example, "3" becomes "3.00". An empty or non-numeric rate throws
        // NumberFormatException.
        rateField.setText(String.format(Locale.US,"%.2f", Float.parseFloat(rateField.getText().toString())));
        // The rate is parsed as a float and the product is widened to double; rate 2.50 with
        // quantity 3 gives 7.50.
        lineTotal = Float.parseFloat(rateField.getText().toString()) * ViewStringHelper.parseIntText(quantityField);
        totalField.setText(String.format(Locale.US,"%.2f", lineTotal));
        // Each child row of itemsLayout is searched for an R.id.tv field, and rows whose field is
        // empty by isEditTextEmpty add nothing.
        for (int i = 0; i < activity.itemsLayout.getChildCount(); ++i) {
            EditText itemField = activity.itemsLayout.getChildAt(i).findViewById(R.id.tv);
            if (!ViewStringHelper.isEditTextEmpty(itemField)) {
                double value = ViewStringHelper.parseFloatText(itemField);
                activity.totalValueList.add(value);
            }
        }

        double total = 0.0;
        String amount = null;
        // Only the string formatted after the last addition is kept. It uses ',' grouping and two
        // decimals, so 1234.5 plus 10 gives "1,244.50". With no non-empty rows, amount stays null
        // when it is set on valueEdit.
        for (int c = 0; c < activity.totalValueList.size(); ++c) {

            total = total + activity.totalValueList.get(c);
            amount = String.format(Locale.US,"%,.2f", total);
        }

        // Clearing the list keeps the next run from counting these values again.
        activity.totalValueList.clear();
        activity.valueEdit.setText(amount);


    }
}
