/*
 * Dialog button listener that checks BillFragment's create-stock form. When every check passes, it
 * creates the stock's folder under Tally/Stock/ and runs StockCreateTask on a single-thread
 * executor, blocking until the task ends. The checks run in order: non-blank name, no existing
 * entry with that name, non-zero quantity and value, different to and from accounts, then
 * transferValid. The task's result is read from an AtomicBoolean that the task sets.
 */
package app.listeners;

import android.content.DialogInterface;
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
import java.util.concurrent.atomic.AtomicBoolean;

public final class StockCreateListener implements DialogInterface.OnClickListener {
    public final BillFragment target;

    public StockCreateListener(BillFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface input, int dayYear) {
        BillFragment formFragment = this.target;

        // Check if stockNameField is empty
        if (formFragment.stockNameField.getText().toString().trim().isEmpty()) {
            formFragment.stockNameField.setError("Invalid Name");
        } else {
            int i;
            // Existing stock names are the entries of this folder; if the folder does not exist
            // yet, no duplicate check is made.
            File folder = new File(formFragment.requireContext().getFilesDir(), "Tally/Stock/");
            if (folder.exists()) {
                String[] itemList = folder.list();
                // list() returns null when the path is not a readable directory, and that case
                // throws NullPointerException here.
                Objects.requireNonNull(itemList);
                int length = itemList.length;
                for (i = 0; i < length; i++) {
                    // The first entry that matches the typed name flags the field, shows a toast
                    // and ends the click with nothing created.
                    if (ViewStringHelper.editTextEquals(formFragment.stockNameField, itemList[i])) {
                        formFragment.stockNameField.setError("Stock already Exists");
                        Toast.makeText(formFragment.requireContext(), R.string.sae, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }

            int quantity = ViewStringHelper.parseIntText(formFragment.quantityInput);
            int value = ViewStringHelper.parseIntText(formFragment.valueField);

            // A zero in either parsed number only shows errorLabel; nothing is written.
            if (quantity == 0 || value == 0) {
                formFragment.errorLabel.setVisibility(View.VISIBLE);
            } else {
                formFragment.errorLabel.setVisibility(View.INVISIBLE);
                String fromAccount = formFragment.fromAccountField.getText().toString();
                // When the to and from account texts are equal, the click does nothing further.
                if (!formFragment.toAccountField.getText().toString().equals(fromAccount)) {
                    // The opening value field is switched to accept decimals before it is
                    // defaulted and parsed below.
                    formFragment.openingValueField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                    // Set default values if opening balance and value are empty
                    if (ViewStringHelper.isEditTextEmpty(formFragment.openingValueField)) {
                        formFragment.openingValueField.setText("0");
                    }
                    if (ViewStringHelper.isEditTextEmpty(formFragment.openingBalanceField)) {
                        formFragment.openingBalanceField.setText("0");
                    }

                    // If transferValid is false, the toast is shown and the create dialog opens
                    // again so the form can be corrected.
                    if (!formFragment.transferValid) {
                        Toast.makeText(formFragment.requireContext(), R.string.uacbs, Toast.LENGTH_SHORT).show();
                        formFragment.showCreateStockDialog();
                    } else {
                        // The stock folder is Tally/Stock/ plus the typed name, and it is kept in
                        // the fragment's pendingDir.
                        formFragment.pendingDir = new File(formFragment.requireContext().getFilesDir(), ViewStringHelper.newBuilderFrom("Tally/Stock/").append(formFragment.stockNameField.getText()).append("").toString());
                        boolean exists = formFragment.pendingDir.exists();
                        // exists ends up true when the folder was already there or mkdirs created
                        // it; if creation fails, nothing else happens.
                        if (!exists) {
                            exists = formFragment.pendingDir.mkdirs();
                        }

                        if (exists) {
                            // After the default, an empty field parses as 0 and gives "0.00", and
                            // "12.5" gives "12.50"; non-numeric text throws NumberFormatException
                            // out of onClick.
                            float balance = Float.parseFloat(String.valueOf(formFragment.openingValueField.getText()));
                            String formattedBalance = String.format(Locale.US, "%.2f", balance);
                            String stockName = formFragment.stockNameField.getText().toString();
                            String toAccount = formFragment.toAccountField.getText().toString();
                            String unit = formFragment.unitDropdown.getText().toString();
                            String fromAccountValue = formFragment.fromAccountField.getText().toString();
                            String quantityValue = formFragment.quantityInput.getText().toString();
                            String valueStr = formFragment.valueField.getText().toString();
                            String openingBalance = formFragment.openingBalanceField.getText().toString();
                            // The remarks and contact fields may be null, and each then
                            // contributes an empty string.
                            String remarks = formFragment.remarkFieldTwo == null ? "" : formFragment.remarkFieldTwo.getText().toString();
                            String partyContact = formFragment.contactField == null ? "" : String.valueOf(formFragment.contactField.getText());
                            AtomicBoolean success = new AtomicBoolean(false);
                            StockCreateTask stockCreateTask = new StockCreateTask(formFragment, stockName, toAccount, unit, fromAccountValue, quantityValue, valueStr, formattedBalance, openingBalance, remarks, partyContact, success);
                            ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
                            // The result is read once the task has written the files.
                            try {
                                // get() blocks this thread until the task returns; if the wait is
                                // interrupted or the task throws, success keeps its initial false.
                                taskExecutor.submit(stockCreateTask).get();
                            } catch (InterruptedException | java.util.concurrent.ExecutionException ignored) {
                            }

                            boolean isTaskSuccessful = success.get();
                            // A true result shows the ecys toast; a false one shows the sic toast,
                            // reloads the stock suggestions and shows the interstitial ad if one
                            // is loaded.
                            if (isTaskSuccessful) {
                                ViewStringHelper.showBillToast(formFragment, R.string.ecys, Toast.LENGTH_SHORT);
                            } else {
                                Toast.makeText(formFragment.requireContext(), R.string.sic, Toast.LENGTH_SHORT).show();
                                formFragment.loadStockSuggestions();

                                if (BillFragment.interstitialAd != null) {
                                    BillFragment.interstitialAd.show(formFragment.requireActivity());
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
