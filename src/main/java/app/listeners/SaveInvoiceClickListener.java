/*
 * Validates the bill form, then saves the bill under the party's folder, or shows a toast if
 * validation fails or the party folder is missing.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Creates a timestamped bill folder under the party's Invoice folder and hands it to
 * BillSaveTask2 on the main thread. The dialog is dismissed in every case.
 */
public final class SaveInvoiceClickListener implements DialogInterface.OnClickListener {
    public final BillFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BillFragment owner = this.owner;
        Toast toast;
        // Because && binds tighter than ||, the error toast shows when the rate text or the
        // quantity type text is null, or when the first three-part condition holds on its own.
        if (owner.itemNameField.getError() == "Enter Valid Stock Item"
                && (owner.itemNameField.getError() == "Create Stock First" || owner.quantityField.getText() == null) && owner.amountField.getText() == null
                || owner.rateField.getText() == null || owner.quantityTypeLabel.getText() == null) {
            toast = Toast.makeText(owner.requireContext(), R.string.eoo, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            File filesDir = owner.requireContext().getFilesDir();
            StringBuilder builder = ViewStringHelper.newBuilderFrom("Tally/Party/");
            String partyPath = ViewStringHelper.appendViewText(owner.partyField, builder);
            // The party folder must already exist, because this listener never creates it. The
            // bill folder is only made inside an existing party folder.
            if (new File(filesDir, partyPath).exists()) {
                // The timestamp has second resolution, so two saves within the same second and
                // with the same remark give the same folder name.
                String timestamp = ViewStringHelper.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US));
                File billFilesDir = owner.requireContext().getFilesDir();
                // The path joins "Tally/Party/", the party name, "/Invoice/Bill", the timestamp
                // and the remark text.
                String billPath = ViewStringHelper.appendTwoStrings(ViewStringHelper.newBuilderFrom("Tally/Party/").append(owner.partyField.getText().toString())
                        .append("/Invoice/Bill").append(timestamp), owner.remarkField.getText().toString(), "");
                File billDir = new File(billFilesDir, billPath);
                // BillSaveTask2 is posted only when the folder is new and mkdirs succeeds.
                // Otherwise nothing is saved and no message is shown.
                if (!billDir.exists() && billDir.mkdirs()) {
                    new Handler(Looper.getMainLooper()).post(new BillSaveTask2(owner, billDir));
                }
            } else {
                toast = Toast.makeText(owner.requireContext(), R.string.in, Toast.LENGTH_LONG);
                toast.show();
            }
        }
        dialog.dismiss();
    }

    public SaveInvoiceClickListener(BillFragment owner) {
        this.owner = owner;
    }
}
