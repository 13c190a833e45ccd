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
        // Receive type is checked before mode type, and each empty one opens its dropdown for
        // picking.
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
                String nameText = String.valueOf(owner.billNumber.getText());
                // Names follow their position, not their source: nameText holds the bill number,
                // phoneText the date, addressText the receive type, stateText the total, gstText
                // the mode, emailText the notes and bankNameText the party name.
                String phoneText = String.valueOf(owner.billDate.getText());
                String addressText = owner.receiveType.getText().toString();
                String stateText = owner.totalAmount.getText().toString();
                String gstText = owner.modeType.getText().toString();
                String emailText = owner.notes.getText().toString();
                String bankNameText = owner.nameView.getText().toString();
                File partyDir = new File(owner.requireContext().getFilesDir(), ViewStringHelper.concatPair("Tally/Party/",bankNameText));
                // Saving needs an existing party folder named after nameView; otherwise only a
                // toast shows.
                if (partyDir.exists()) {
                    // A fresh flag and executor are made per click, and the click returns before
                    // the save finishes.
                    AtomicBoolean bool = new AtomicBoolean(false);
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    BillSaveTask task = new BillSaveTask(owner, bankNameText, nameText, phoneText, addressText, stateText, gstText, emailText, bool);
                    executor.execute(task);
                }
                else
                    Toast.makeText(owner.requireContext(), R.string.in, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
