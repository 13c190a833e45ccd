/*
 * Click handler that checks the activity's invoice directory. Only when that directory is missing
 * does it flag the stock name input with an error and open the create-stock dialog; otherwise the
 * click does nothing.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.R;

public final class BillValidationListener implements View.OnClickListener {
    public final Bill_Editing activity;
    @Override
    public final void onClick(View v) {
        Bill_Editing activityE = this.activity;
        if (!activityE.invoiceDir.exists()) {
            // Focus comes first because an EditText shows its error popup while it holds focus.
            activityE.stockNameInput.requestFocus();
            activityE.stockNameInput.setError(activityE.getString(R.string.cysf));
            activityE.showCreateStockDialog();
        }
    }

    public BillValidationListener(Bill_Editing activityE) {
        this.activity = activityE;
    }
}
