/*
 * Removes one item row from BillFragment's itemsLayout. If it is the only row, the bill section is
 * reset: GST and totals hidden, add-bill shown, add-item hidden, the name field's focus and
 * dropdown cleared, the stock dialog cancelled, stockRate nulled and all rows removed. Otherwise
 * the row goes, the bill total is recomputed into totalField when that row had an amount, and any
 * stock dialog is dismissed.
 */
package app.listeners;

import android.view.View;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

import java.util.Locale;

public final class RemoveItemListener implements View.OnClickListener {
  public final BillFragment fragment;

  public final View row;

  public RemoveItemListener(BillFragment fragment, View row) {
    this.fragment = fragment;
    this.row = row;
  }

  @Override
  public final void onClick(View v) {
    final var _this = fragment;

         // Removing the last row resets the bill layout
         if (_this.itemsLayout.getChildCount() == 1) {
              _this.gstLayout.setVisibility(View.GONE);
              _this.totalsLayout.setVisibility(View.GONE);
              _this.addBillButton.setVisibility(View.VISIBLE);
              _this.addItemButton.setVisibility(View.GONE);
              _this.itemNameField.clearFocus();
              _this.itemNameField.dismissDropDown();
              if (_this.createStockDialog != null) {
                _this.createStockDialog.cancel();
              }
              _this.stockRate = null;
              _this.itemsLayout.removeAllViews();
            } else {
            // Removed first so the loop below sums only the remaining rows.
            _this.itemsLayout.removeView(row);
            // The total is recomputed only when the removed row's amount field has text.
            if (!ViewStringHelper.isEditTextEmpty(row.findViewById(R.id.tv))) {
              // amounts is used as scratch: filled here, summed below, then cleared.
              for(int i = 0; i< _this.itemsLayout.getChildCount(); i++){
                // This local row shadows the field; inside the loop it is the child at i.
                View row = _this.itemsLayout.getChildAt(i);
                // Rows with an empty amount field are skipped rather than parsed.
                if (ViewStringHelper.isEditTextEmpty(row.findViewById(R.id.tv))) continue;
                double temp = ViewStringHelper.parseFloatText(row.findViewById(R.id.tv));
                _this.amounts.add(temp);
              }
              double sum = 0;
              String totalAmount = null;

              // totalAmount is re-formatted each pass; e.g. amounts 1200.5 and 300 give sum
              // 1500.5, shown as "1,500.50". With no amounts it stays null and totalField gets
              // null.
              for (int i = 0; i < _this.amounts.size(); i++) {
                sum = sum + _this.amounts.get(i);
                totalAmount = String.format(Locale.US, "%,.2f", sum);
              }
              // Cleared so the next recomputation starts from an empty list.
              _this.amounts.clear();
              _this.totalField.setText(totalAmount);
            }
            if (_this.createStockDialog != null) {
            	_this.createStockDialog.dismiss();
            }
          }

  }
}
