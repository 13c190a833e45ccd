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
 * BillDirectoryRunnable on the main thread. The dialog is dismissed in every case.
 */
public final class SaveInvoiceClickListener implements DialogInterface.OnClickListener {
    public final BillFormFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BillFormFragment owner = this.owner;
        Toast toast;
        if (owner.stockItemInput.getError() == "Enter Valid Stock Item"
                && (owner.stockItemInput.getError() == "Create Stock First" || owner.quantityInput.getText() == null) && owner.amountInput.getText() == null
                || owner.rateInput.getText() == null || owner.unitInput.getText() == null) {
            toast = Toast.makeText(owner.I0(), R.string.eoo, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            File filesDir = owner.I0().getFilesDir();
            StringBuilder builder = ViewStringHelper.newBuilder("Tally/Party/");
            String partyPath = ViewStringHelper.appendText(owner.partyInput, builder);
            // The party folder must already exist; otherwise only the R.string.in toast appears.
            if (new File(filesDir, partyPath).exists()) {
                // yyyyMMdd_HHmmss makes folder names sort by creation time. Two saves within the
                // same second map to the same folder.
                String timestamp = ViewStringHelper.formatDate(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US));
                File billFilesDir = owner.I0().getFilesDir();
                String billPath = ViewStringHelper.appendAll(ViewStringHelper.newBuilder("Tally/Party/").append(owner.partyInput.getText().toString())
                        .append("/Invoice/Bill").append(timestamp), owner.billSuffix, "");
                File billDir = new File(billFilesDir, billPath);
                // If that folder already exists, nothing is created or posted.
                if (!billDir.exists() && billDir.mkdirs()) {
                    new Handler(Looper.getMainLooper()).post(new BillDirectoryRunnable(owner, billDir));
                }
            } else {
                toast = Toast.makeText(owner.I0(), R.string.in, Toast.LENGTH_LONG);
                toast.show();
            }
        }
        dialog.dismiss();
    }

    public SaveInvoiceClickListener(BillFormFragment owner) {
        this.owner = owner;
    }
}
