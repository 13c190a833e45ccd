/*
 * Create-button handler for the new-party dialog. It validates the inputs held on the record
 * fragment and saves the party as a folder of small files under Tally/Party in the app's files
 * directory. Each value goes into its own text file beside a default JPEG logo, and Final_bal.txt
 * joins the amount with a Dr or Cr suffix. A write or number failure leads to an attempt to delete
 * the folder. A validation failure calls the fragment's showCreateDialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

public final class SavePartyClickListener implements DialogInterface.OnClickListener {

    public final RecordFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        RecordFragment fragment = this.fragment;

        // An empty party type blocks saving with a long toast and falls through to
        // showCreateDialog at the end.
        if (ViewStringHelper.isViewTextEmpty(fragment.itemInput)) {
            Toast.makeText(fragment.getContext(), R.string.cptf, Toast.LENGTH_LONG).show();
        } else {
            // An amount without a balance side is rejected; an empty amount is accepted whatever
            // partyInput holds.
            if (
                    !ViewStringHelper.isEditTextEmpty(fragment.amountInput) && ViewStringHelper.isViewTextEmpty(fragment.partyInput)
            ) {
                ViewStringHelper.showFragmentToast(fragment, R.string.invm, Toast.LENGTH_SHORT);
                fragment.partyInput.setError(fragment.getString(R.string.invm));
            } else {
                File owner_1 = fragment.requireContext().getFilesDir();
                // The folder path starts with Tally/Party/ and is completed from partyNameInput by
                // ViewStringHelper.
                File path_1 = new File(owner_1, ViewStringHelper.appendViewTextWith(fragment.partyNameInput, ViewStringHelper.newBuilderFrom("Tally/Party/"), ""));
                boolean rt = path_1.exists();
                // An existing folder is reused, so its files are overwritten and no second party
                // folder is made.
                if (!rt) rt = path_1.mkdirs();

                // If the folder cannot be made, the method returns without a toast and without
                // calling showCreateDialog.
                if (!rt) return;

                Bitmap icon = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.mlogo);

                try {
                    File picture = new File(path_1, "Image.jpg");

                    FileOutputStream output = new FileOutputStream(picture);

                    // Quality 100 stores the logo at the highest JPEG quality. PartyListFragment
                    // later needs this Image.jpg in every party folder.
                    icon.compress(Bitmap.CompressFormat.JPEG, 100, output);
                    output.flush();
                    output.close();

                    File file = new File(path_1, "Name.txt");
                    FileWriter fwriter = new FileWriter(file, false);
                    BufferedWriter bfwriter = new BufferedWriter(fwriter);
                    // Name.txt takes fragment.partyName, not the text of partyNameInput that named
                    // the folder.
                    bfwriter.append(fragment.partyName);
                    bfwriter.close();

                    File file2 = new File(path_1, "Address.txt");
                    FileWriter fwriter2 = new FileWriter(file2, false);
                    BufferedWriter bfwriter2 = new BufferedWriter(fwriter2);
                    bfwriter2.append("Address not Found");
                    bfwriter2.close();

                    File file3 = new File(path_1, "Phone_No.txt");
                    FileWriter fwriter3 = new FileWriter(file3, false);
                    BufferedWriter bfwriter3 = new BufferedWriter(fwriter3);
                    bfwriter3.append(fragment.selectedType);
                    bfwriter3.close();

                    // Gst_No.txt is written only when quantityInput has text, so in a reused
                    // folder an earlier Gst_No.txt survives when the field is empty.
                    if (!fragment.quantityInput.getText().toString().isEmpty()) {
                        File file4 = new File(path_1, "Gst_No.txt");
                        FileWriter fwriter4 = new FileWriter(file4, false);
                        BufferedWriter bfwriter4 = new BufferedWriter(fwriter4);
                        bfwriter4.append(fragment.quantityInput.getText());
                        bfwriter4.close();
                    }

                    File file5 = new File(path_1, "Type.txt");
                    FileWriter fwriter5 = new FileWriter(file5, false);
                    BufferedWriter bfwriter5 = new BufferedWriter(fwriter5);
                    // Type.txt holds the party type text that was checked for emptiness at the
                    // start.
                    bfwriter5.append(fragment.itemInput.getText());
                    bfwriter5.close();

                    File file6 = new File(path_1, "Opening_bal.txt");
                    FileWriter fwriter6 = new FileWriter(file6, false);
                    BufferedWriter bfwriter6 = new BufferedWriter(fwriter6);

                    // The opening balance is stored with two decimals: "1500" becomes "1500.00"
                    // and empty becomes "0.00". Float keeps about 7 digits, so "123456789" is
                    // stored as "123456792.00". Non-numeric text throws NumberFormatException,
                    // which the catch handles like a write failure.
                    if (fragment.amountInput.getText().toString().isEmpty()) {
                        float amountFormat = 0;
                        String format = String.format(Locale.US, "%.2f", amountFormat);
                        bfwriter6.append(format);
                    } else {
                        float amountFormat = Float.parseFloat(fragment.amountInput.getText().toString());
                        String format = String.format(Locale.US, "%.2f", amountFormat);
                        bfwriter6.append(format);
                    }
                    bfwriter6.close();

                    File file7 = new File(path_1, "Balance_type.txt");
                    FileWriter fwriter7 = new FileWriter(file7, false);
                    BufferedWriter bfwriter7 = new BufferedWriter(fwriter7);

                    // Only the exact text "Debit" gives Dr; any other text, including "debit",
                    // gives Cr.
                    if (fragment.partyInput.getText().toString().equals("Debit")) {
                        bfwriter7.append("Dr");
                    } else {
                        bfwriter7.append("Cr");
                    }
                    bfwriter7.close();

                    File file8 = new File(path_1, "Final_bal.txt");
                    FileWriter fwriter8 = new FileWriter(file8);
                    BufferedWriter bfwriter8 = new BufferedWriter(fwriter8);

                    // Final_bal.txt keeps the amount exactly as typed, not the two-decimal form.
                    // For example, "1500" with Debit gives "1500Dr", and no amount gives "0.0Cr".
                    if (!fragment.amountInput.getText().toString().isEmpty()) {
                        if (fragment.partyInput.getText().toString().equals("Debit")) {
                            bfwriter8.append(fragment.amountInput.getText().toString()).append("Dr");
                        } else {
                            bfwriter8.append(fragment.amountInput.getText().toString()).append("Cr");
                        }
                    } else {
                        bfwriter8.append(String.valueOf(0.0)).append("Cr");
                    }
                    bfwriter8.close();

                    Toast.makeText(fragment.requireContext(), R.string.pc, Toast.LENGTH_SHORT).show();
                    // recording is set only after every file has been written.
                    fragment.recording = true;
                    return;
                } catch (IOException | NumberFormatException e) {
                    // The folder's files are deleted one by one, and deleted reflects only the
                    // last deletion. The folder itself is removed, with a toast, only when that
                    // last deletion and the folder delete both succeed.
                    if (path_1.exists()) {
                        String[] fileList = path_1.list();
                        boolean deleted = false;
                        if (!Arrays.toString(fileList).isEmpty() && fileList != null) {
                            for (String s : fileList)
                                deleted = ViewStringHelper.deleteChildFile(path_1, s);
                            if (deleted) {
                                if (path_1.delete()) {
                                    ViewStringHelper.showFragmentToast(fragment, R.string.eo, Toast.LENGTH_SHORT);
                                    return;
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
            }
        }
        // Reached only when validation fails; every save and failure path returns before this
        // call.
        fragment.showCreateDialog();
    }

    public SavePartyClickListener(RecordFragment fragment) {
        this.fragment = fragment;
    }
}
