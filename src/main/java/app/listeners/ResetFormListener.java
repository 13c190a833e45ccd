/*
 * Dialog button handler that resets the bill editor's tax state, whichever button was pressed. It
 * unchecks the GST switch, hides the six CGST, SGST and IGST label and value views, clears both
 * tax flags, and empties the pending stock names, total values and amounts lists.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.lorlaria.tallydose.Bill_Editing;

final public class ResetFormListener implements DialogInterface.OnClickListener {
    public final Bill_Editing billEditing;

    public ResetFormListener(Bill_Editing billEditing) {
        this.billEditing = billEditing;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Bill_Editing editor = billEditing;
        editor.gstSwitch.setChecked(false);
        editor.cgstView.setVisibility(View.GONE);
        editor.sgstView.setVisibility(View.GONE);
        editor.cgstValueView.setVisibility(View.GONE);
        editor.sgstValueView.setVisibility(View.GONE);
        editor.igstView.setVisibility(View.GONE);
        editor.igstValueView.setVisibility(View.GONE);
        // Both flags end up false whatever the previous GST or IGST mode was.
        editor.gstOn = false;
        editor.igstOn = false;
        if (!editor.pendingStockNames.isEmpty()) {
            editor.pendingStockNames.clear();
        }
        if (!editor.totalValueList.isEmpty()) {
            editor.totalValueList.clear();
        }
        if (!editor.amountList.isEmpty()) {
            editor.amountList.clear();
        }
    }
}
