/*
 * Recomputes one item row and then the bill total. The row's total is quantity times price written
 * with two decimals, and every row's amount field in the stock fragment's itemsLayout is summed
 * into its totalField, with the shared amounts list as scratch.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

import java.util.Locale;

public final class TotalCalcRunnable implements Runnable {
  public final StockNameWatcher fragment;

  public final EditText quantityInput;

  public final EditText priceInput;

  public final EditText totalOutput;

  public TotalCalcRunnable(StockNameWatcher fragment, EditText quantityInput, EditText priceInput,
      EditText totalOutput) {
    this.fragment = fragment;
    this.quantityInput = quantityInput;
    this.priceInput = priceInput;
    this.totalOutput = totalOutput;
  }

  @Override
  public final void run() {
    final var _this = fragment;

        // Float.parseFloat throws NumberFormatException on empty or non-numeric text, so both
        // inputs must hold numbers when this runs.
        float quantity = Float.parseFloat(quantityInput.getText().toString());
        float itemPrice = Float.parseFloat(priceInput.getText().toString());
        float total = quantity * itemPrice;
        // E.g. quantity 3 and price 12.5 give "37.50".
        totalOutput.setText(String.format(Locale.US, "%.2f", total));

        // Recompute the bill total from every item row
        for(int i = 0; i< _this.stockFragment.itemsLayout.getChildCount(); i++){
          View row = _this.stockFragment.itemsLayout.getChildAt(i);
          // Empty amount fields are not skipped here, unlike in RemoveItemListener.
          double temp = ViewStringHelper.parseFloatText(row.findViewById(R.id.tv));
          _this.stockFragment.amounts.add(temp);
        }
            double sum1 = 0;
          String totalAmount1 = null;

          for (int i = 0; i < _this.stockFragment.amounts.size(); i++) {
            sum1 = sum1 + _this.stockFragment.amounts.get(i);
            // Grouped format, e.g. 37.50 plus 1200 reads "1,237.50"; with no rows the total stays
            // null.
            totalAmount1 = String.format(Locale.US, "%,.2f", sum1);
          }
          // Cleared so the next recomputation does not count these amounts twice.
          _this.stockFragment.amounts.clear();
          _this.stockFragment.totalField.setText(totalAmount1);

  }
}
