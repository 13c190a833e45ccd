/*
 * Validates the new-party form in a fixed order and stops at the first failure with a field error
 * or a toast. When every check passes, it gathers the field values and the party image and hands
 * them to PartySaveTask on a single-thread executor, so the save work runs off the UI thread.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import app.util.ViewStringHelper;
import com.lorlaria.tallydose.R;

import java.io.File;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PartySaveClickListener implements View.OnClickListener {
    public final PartyCreateFragment host;

    public PartySaveClickListener(PartyCreateFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        PartyCreateFragment host = this.host;

        // The trimmed name must be longer than 3 characters, e.g. "Ram" fails and "Ravi" passes;
        // failures go to the else branch at the end.
        if (host.nameInput.getText().toString().trim().length() > 3) {
            File filesDir = host.requireContext().getFilesDir();
            File partyFolder = new File(filesDir, "Tally/Party/");

            if (partyFolder.exists()) {
                String[] partyNames = partyFolder.list();
                // Exact, case-sensitive match of the untrimmed name against existing party file
                // names; a null listing makes requireNonNull throw.
                for (int i = 0; i < Objects.requireNonNull(partyNames).length; ++i) {
                    if (partyNames[i].equals(host.nameInput.getText().toString())) {
                        host.nameInput.setError("Name already Exists");
                        return;
                    }
                }
            }

            // The trimmed address needs at least 5 characters.
            if (host.addressInput.getText().toString().trim().length() <= 4) {
                host.addressInput.setError("Invalid Address");
                return;
            }

            // Switches the field to phone input before its length is checked.
            host.phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);

            // Needs 8 or more characters; the content itself is not checked for digits.
            if (host.phoneInput.getText().length() <= 7) {
                host.phoneInput.setError("Enter Valid Mobile Number");
                return;
            }

            // The GST number is optional, but if given it must be at least 15 characters long.
            if ((!ViewStringHelper.isEditTextEmpty(host.gstNoInput) && host.gstNoInput.getText().length() < 15)) {
                Toast.makeText(host.requireContext(), R.string.gstnw, 0).show();
                return;
            }

            if (ViewStringHelper.isViewTextEmpty(host.typeInput)) {
                Toast.makeText(host.getActivity(), R.string.cptf, 0).show();
                return;
            }

            // An opening amount requires a Dr/Cr choice; the error is shown both as a toast and on
            // the spinner.
            if (!ViewStringHelper.isEditTextEmpty(host.amountInput) && ViewStringHelper.isViewTextEmpty(host.accountSpinner)) {
                Toast.makeText(host.requireContext(), R.string.invm, 0).show();
                host.accountSpinner.setError(host.getString(R.string.invm));
                return;
            }

            // A second duplicate check, by file path, that reports through a toast instead of a
            // field error.
            File fileStorage = host.requireContext().getFilesDir();
            StringBuilder pathString = ViewStringHelper.newBuilderFrom("Tally/Party/");
            String path = ViewStringHelper.appendViewTextWith(host.nameInput, pathString, "");
            File existingFile = new File(fileStorage, path);

            if (existingFile.exists()) {
                Toast.makeText(host.requireContext(), R.string.nae, 0).show();
                return;
            }

            Bitmap image;
            // The image view's drawing cache supplies the bitmap passed to the save task.
            host.partyImage.buildDrawingCache();
            image = host.partyImage.getDrawingCache();

            String name = host.nameInput.getText().toString();
            String address = host.addressInput.getText().toString();
            String mobile = String.valueOf(host.phoneInput.getText());

            String gstNo;
            if (!ViewStringHelper.isEditTextEmpty(host.gstNoInput)) {
                gstNo = host.gstNoInput.getText().toString();
            } else {
                gstNo = null;
            }

            float balance;
            String amount;
            // An empty amount becomes "0.00"; otherwise the amount is formatted with grouping,
            // e.g. 12500 becomes "12,500.00".
            if (ViewStringHelper.isEditTextEmpty(host.amountInput)) {
                amount = String.format(Locale.US, "%,.2f", 0.0f);
            } else {
                balance = ViewStringHelper.parseFloatText(host.amountInput);
                amount = String.format(Locale.US, "%,.2f", balance);
            }

            // Any spinner text other than the localized Dr label counts as Cr, including empty
            // text.
            String balanceType = host.accountSpinner.getText().toString().equals(host.getString(R.string.dr)) ? "Dr" : "Cr";

            String balanceText;
            // Keeps the raw typed amount with a Dr or Cr suffix, e.g. "12500Dr"; with no amount it
            // is "0.0Cr", unlike the formatted "0.00".
            if (!ViewStringHelper.isEditTextEmpty(host.amountInput)) {
                if (host.accountSpinner.getText().toString().equals(host.getString(R.string.dr))) {
                    balanceText = host.amountInput.getText().toString() + "Dr";
                } else {
                    balanceText = host.amountInput.getText().toString() + "Cr";
                }
            } else {
                balanceText = "0.0Cr";
            }

            String type = host.typeInput.getText().toString();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new PartySaveTask(host, image, name, address, mobile, gstNo, type, amount, balanceType, balanceText));
        } else {
            // Reached only when the trimmed name has 3 or fewer characters.
            host.nameInput.setError("Invalid Name");
        }
    }
}
