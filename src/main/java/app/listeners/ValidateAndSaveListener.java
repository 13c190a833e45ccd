/*
 * Validates the payment form on PaymentFragment and starts saving it in the background. The
 * receive type and mode dropdowns are checked first, and an empty one is opened with a toast.
 * Next, the amount must look numeric and the name must be marked valid. If so, every field text is
 * read on the UI thread and, when the party's folder exists, a BillSaveTask is started on a new
 * single-thread executor without waiting for it.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.ViewStringHelper;

public final class ValidateAndSaveListener implements View.OnClickListener {
    public final PaymentFragment owner;
    public ValidateAndSaveListener(PaymentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ViewStringHelper.isViewTextEmpty(owner.receiveType)) {
            owner.receiveType.showDropDown();
            Toast.makeText(owner.requireContext(), R.string.eitf, Toast.LENGTH_SHORT).show();
        } else if (ViewStringHelper.isViewTextEmpty(owner.modeType)) {
            owner.modeType.showDropDown();
            Toast.makeText(owner.requireContext(), R.string.eitf, Toast.LENGTH_SHORT).show();
        } else {
            // An amount that is not a number (grouping commas aside) or an invalid name is refused.
            if (!owner.totalAmount.getText().toString().replace(",", "").matches("\\d*\\.?\\d+") || !owner.validName || owner.nameView.getText() == null) {
                Toast.makeText(owner.requireContext(), R.string.eo, Toast.LENGTH_SHORT).show();
            } else {
                // Generate Bill and Save in Folder
                String billNoText = String.valueOf(owner.billNumber.getText());
                String dateText = String.valueOf(owner.billDate.getText());
                String receiveTypeText = owner.receiveType.getText().toString();
                String amountText = owner.totalAmount.getText().toString();
                String modeText = owner.modeType.getText().toString();
                String noteText = owner.notes.getText().toString();
                String partyNameText = owner.nameView.getText().toString();
                File partyDir = new File(owner.requireContext().getFilesDir(), ViewStringHelper.concatPair("Tally/Party/",partyNameText));
                // Only a party whose folder already exists can receive the bill. Otherwise a toast
                // reports it and nothing is saved.
                if (partyDir.exists()) {
                    // A fresh flag, false at the start, is given to the task; this listener never
                    // reads it afterwards.
                    AtomicBoolean bool = new AtomicBoolean(false);
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    BillSaveTask task = new BillSaveTask(owner, partyNameText, billNoText, dateText, receiveTypeText, amountText, modeText, noteText, bool);
                    // execute returns at once, so the click finishes while the save goes on in the
                    // background.
                    executor.execute(task);
                }
                else
                    Toast.makeText(owner.requireContext(), R.string.in, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
