/*
 * Saves a new party as files under a Tally/Party/ folder in the app's private files directory,
 * named with the help of the fragment's nameView. It writes the photo as a JPEG and one small text
 * file per attribute: name, a fixed address placeholder, phone from billSuffix, optional GST
 * number, type, formatted opening balance, Dr/Cr type and final balance. validName is set to
 * report success, or cleared on an IOException before the written files are removed. If the folder
 * neither exists nor can be created, nothing is written and validName is left as it was.
 */
package app.listeners;

import android.graphics.Bitmap;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

import app.util.ViewStringHelper;

public final class SavePartyRunnable implements Runnable {
    public final PaymentFragment party;
    public final Bitmap photo;
    public final String gstNumber;
    public final String partyType;
    public final String openingBalance;
    public final String balanceType;

    @Override
    public final void run() {
        PaymentFragment paymentFragment = this.party;
        Bitmap bitmap = this.photo;
        String gst = this.gstNumber;
        String type = this.partyType;
        String opening = this.openingBalance;
        String balType = this.balanceType;
        Objects.requireNonNull(paymentFragment);
        // The folder path is built by ViewStringHelper from the "Tally/Party/" prefix and the
        // nameView text.
        File file = new File(paymentFragment.requireContext().getFilesDir(), ViewStringHelper.appendViewTextWith(paymentFragment.nameView, ViewStringHelper.newBuilderFrom("Tally/Party/"), ""));
        boolean exists = file.exists();
        if (!exists) {
            // mkdirs() also creates the missing Tally and Tally/Party parents on the first save.
            // An existing party folder is reused, and its files are overwritten because every
            // writer below opens without appending.
            exists = file.mkdirs();
        }
        if (exists) {
            try {
                File file2 = new File(file, "Image.jpg");
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                File file3 = new File(file, "Name.txt");
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file3, false));
                bufferedWriter.append(paymentFragment.itemName);
                bufferedWriter.close();
                File file4 = new File(file, "Address.txt");
                BufferedWriter bufferedWriter2 = new BufferedWriter(new FileWriter(file4, false));
                bufferedWriter2.append("Address not Found");
                bufferedWriter2.close();
                File file5 = new File(file, "Phone_No.txt");
                BufferedWriter bufferedWriter3 = new BufferedWriter(new FileWriter(file5, false));
                bufferedWriter3.append(paymentFragment.billSuffix);
                bufferedWriter3.close();
                // GST is optional: with a null gst no Gst_No.txt is written, so anything reading a
                // party folder must allow for that file to be absent.
                if (gst != null) {
                    File file6 = new File(file, "Gst_No.txt");
                    BufferedWriter bufferedWriter4 = new BufferedWriter(new FileWriter(file6, false));
                    bufferedWriter4.append(gst);
                    bufferedWriter4.close();
                }
                File file7 = new File(file, "Type.txt");
                BufferedWriter bufferedWriter5 = new BufferedWriter(new FileWriter(file7, false));
                bufferedWriter5.append(type);
                bufferedWriter5.close();
                File file8 = new File(file, "Opening_bal.txt");
                BufferedWriter bufferedWriter6 = new BufferedWriter(new FileWriter(file8, false));
                // A null opening balance is stored as 0.00. Otherwise the string must parse as a
                // float, because a NumberFormatException is not caught by the IOException handler
                // below.
                float f = 0.0f;
                if (opening != null) {
                    f = Float.parseFloat(opening);
                }
                // Locale.US with "%,.2f" fixes the separators regardless of device locale:
                // "1234.5" is written as "1,234.50" and null as "0.00".
                bufferedWriter6.append(String.format(Locale.US, "%,.2f", Float.valueOf(f)));
                bufferedWriter6.close();
                File file9 = new File(file, "Balance_type.txt");
                BufferedWriter bufferedWriter7 = new BufferedWriter(new FileWriter(file9, false));
                // Only the exact string "Debit" gives "Dr"; any other value, including null, gives
                // "Cr".
                bufferedWriter7.append("Debit".equals(balType) ? "Dr" : "Cr");
                bufferedWriter7.close();
                File file10 = new File(file, "Final_bal.txt");
                // FileWriter without the append flag truncates the file, like the writers above.
                BufferedWriter bufferedWriter8 = new BufferedWriter(new FileWriter(file10));
                // Unlike Opening_bal.txt, the final balance keeps the raw opening string with the
                // suffix attached, e.g. "1234.5Dr". A missing balance is written as "0.0Cr". When
                // opening is given, balType must not be null, since equals is called on it.
                if (opening != null) {
                    if (balType.equals("Debit")) {
                        bufferedWriter8.append(opening).append("Dr");
                    } else {
                        bufferedWriter8.append(opening).append("Cr");
                    }
                } else {
                    bufferedWriter8.append((CharSequence) String.valueOf(0.0d)).append("Cr");
                }
                bufferedWriter8.close();
                // Reached only after every file has been written without an exception.
                paymentFragment.validName = true;
            } catch (IOException e) {
                // Remove the partially written party folder
                paymentFragment.validName = false;
                if (file.exists()) {
                    // list() can return null, for example on an I/O error, so it is checked before
                    // iterating.
                    String[] list = file.list();
                    if (list != null) {
                        for (String child : list) {
                            paymentFragment.validName = ViewStringHelper.deleteChildFile(file, child);
                        }
                    }
                    if (paymentFragment.validName && file.delete()) {
                        paymentFragment.validName = false;
                    }
                }
            }
        }
    }

    public SavePartyRunnable(PaymentFragment paymentFragment, Bitmap bitmap, String gst, String type, String opening, String balType) {
        this.party = paymentFragment;
        this.photo = bitmap;
        this.gstNumber = gst;
        this.partyType = type;
        this.openingBalance = opening;
        this.balanceType = balType;
    }
}
