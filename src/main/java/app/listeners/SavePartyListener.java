/*
 * Saves a new party to app storage from the bill screen's dialog once its inputs pass two checks.
 * Each detail goes into its own text file inside a folder named from the party field, next to a
 * logo image, and a failure while writing deletes the folder's files again.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

public final class SavePartyListener implements DialogInterface.OnClickListener {
    public final BillFragment owner;

    public SavePartyListener(BillFragment owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(DialogInterface dialog, int span) {
        final BillFragment o = owner;
        String gstNo;
        Bitmap bitmap;
        File folder, image, state, phone, gst, type, opening, balanceType, finalBal;
        boolean success = true;

        // An empty tax rate dropdown stops the save with a long toast.
        if (ViewStringHelper.isViewTextEmpty(o.taxRateDropdown))
            Toast.makeText(o.getActivity(), R.string.cptf, Toast.LENGTH_LONG).show();

        else if (!ViewStringHelper.isEditTextEmpty(o.discountField) && ViewStringHelper.isViewTextEmpty(o.stateDropdown)) {
            // An opening amount with no balance type chosen is refused, with a toast and an error
            // on the state dropdown.
            ViewStringHelper.showBillToast(o, R.string.invm, Toast.LENGTH_SHORT);
            o.stateDropdown.setError(o.getString(R.string.invm));
        }

        else {
            // An empty tax field leaves gstNo null, which later skips writing Gst_No.txt.
            if (!ViewStringHelper.isEditTextEmpty(o.taxField))
                gstNo = o.taxField.getText().toString();
            else
                gstNo = null;
            // The stored image is always the bundled logo resource, compressed as JPEG at quality
            // 100.
            bitmap = BitmapFactory.decodeResource(o.getResources(), R.drawable.mlogo);
            File dir = o.requireContext().getFilesDir();
            // The folder is Tally/Party/ plus the party field's text, under the app's files
            // directory.
            String file = ViewStringHelper.appendViewTextWith(o.partyField, ViewStringHelper.newBuilderFrom("Tally/Party/"), "");
            File subDir = new File(dir, file);
            // An existing folder is reused and its files overwritten; if mkdirs fails, nothing is
            // written and the click ends with no message.
            if (!subDir.exists()) {
                success = subDir.mkdirs();
            }
            if (success) {
                try {
                    FileOutputStream out;
                    FileWriter fileWriter;
                    BufferedWriter buffWriter;

                    image = new File(subDir, "Image.jpg");
                    out = new FileOutputStream(image);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();

                    // Name.txt gets previousItem, not the party field text used for the folder
                    // name.
                    folder = new File(subDir, "Name.txt");
                    fileWriter = new FileWriter(folder, false);
                    buffWriter = new BufferedWriter(fileWriter);
                    buffWriter.append(o.previousItem);
                    buffWriter.close();

                    // Address.txt always holds the fixed text "Address not Found", while
                    // Phone_No.txt below receives partyAddress.
                    state = new File(subDir, "Address.txt");
                    fileWriter = new FileWriter(state, false);
                    buffWriter = new BufferedWriter(fileWriter);
                    buffWriter.append("Address not Found");
                    buffWriter.close();

                    phone = new File(subDir, "Phone_No.txt");
                    fileWriter = new FileWriter(phone, false);
                    buffWriter = new BufferedWriter(fileWriter);
                    buffWriter.append(o.partyAddress);
                    buffWriter.close();

                    if (gstNo != null) {
                        gst = new File(subDir, "Gst_No.txt");
                        fileWriter = new FileWriter(gst, false);
                        buffWriter = new BufferedWriter(fileWriter);
                        buffWriter.append(gstNo);
                        buffWriter.close();
                    }

                    type = new File(subDir, "Type.txt");
                    fileWriter = new FileWriter(type, false);
                    buffWriter = new BufferedWriter(fileWriter);
                    // Type.txt receives the tax rate dropdown's text.
                    buffWriter.append(o.taxRateDropdown.getText());
                    buffWriter.close();

                    opening = new File(subDir, "Opening_bal.txt");
                    fileWriter = new FileWriter(opening, false);
                    buffWriter = new BufferedWriter(fileWriter);
                    String value;
                    // Locale.US keeps the decimal separator a dot: "5" becomes "5.00" and empty
                    // becomes "0.00". Non-numeric text throws NumberFormatException, which the
                    // handler below treats like a write failure.
                    if (o.discountField.getText().toString().isEmpty())
                        value = String.format(Locale.US, "%.2f", 0f);
                    else {
                        float amount = Float.parseFloat(o.discountField.getText().toString());
                        value = String.format(Locale.US, "%.2f", amount);
                    }
                    buffWriter.append(value);
                    buffWriter.close();

                    balanceType = new File(subDir, "Balance_type.txt");
                    fileWriter = new FileWriter(balanceType, false);
                    buffWriter = new BufferedWriter(fileWriter);

                    // Only the exact text "Debit" gives "Dr"; any other choice gives "Cr".
                    if (o.stateDropdown.getText().toString().equals("Debit"))
                        buffWriter.append("Dr");
                    else
                        buffWriter.append("Cr");
                    buffWriter.close();

                    finalBal = new File(subDir, "Final_bal.txt");
                    fileWriter = new FileWriter(finalBal);
                    buffWriter = new BufferedWriter(fileWriter);

                    // Unlike Opening_bal.txt, the raw amount text is written with its suffix: "5"
                    // with Debit gives "5Dr", and an empty amount gives "0.0Cr".
                    if (!o.discountField.getText().toString().isEmpty()) {
                        if (o.stateDropdown.getText().toString().equals("Debit"))
                            buffWriter.append(o.discountField.getText().toString()).append("Dr");
                        else
                            buffWriter.append(o.discountField.getText().toString()).append("Cr");
                    }
                    else
                        buffWriter.append(String.valueOf(0.0)).append("Cr");
                    buffWriter.close();

                    Toast.makeText(o.requireContext(), R.string.pc, Toast.LENGTH_SHORT).show();
                    // partySelected is set only after every file was written.
                    o.partySelected = true;
                } catch (IOException | NumberFormatException ie) {
                    // A failure part way, such as a bad amount after the earlier files exist,
                    // deletes the folder's files; stat keeps only the last child's result, so
                    // removing the folder and the toast depend on that one deletion.
                    if (subDir.exists()) {
                        boolean stat = false;
                        String[] children = subDir.list();
                        if (children != null && !Arrays.toString(children).isEmpty()) {
                            for (String child : children) {
                                stat = ViewStringHelper.deleteChildFile(subDir, child);
                            }
                            if (stat && subDir.delete())
                                ViewStringHelper.showBillToast(o, R.string.eo, Toast.LENGTH_SHORT);
                        }
                    }
                    // This return and the one below skip scheduleRefresh, so it runs only after
                    // one of the two validation failures above.
                    return;
                }
            }
            return;
        }
        o.scheduleRefresh();
    }
}
