/*
 * Reads the photo and every form value from AlterFragment's views first, then writes an image and
 * one text file per field into the folder fragment.imageFile. fragment.discardDraft gets the same
 * folder with the outcome. All values are taken before any file is opened, so the files hold one
 * snapshot of the form.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

/**
 * Saves the alter-party form into fragment.imageFile as one file per field, then reports "pass"
 * or "fail".
 */
public final class AlterPartySaveTask implements Runnable {
    /**
     * Supplies the views, the target folder imageFile and the discardDraft callback.
     */
    public final AlterFragment fragment;

    @Override
    public final void run() {
        AlterFragment fragment = this.fragment;

        // The view's drawing cache is built first so that getDrawingCache returns the current
        // image.
        fragment.photoView.buildDrawingCache();
        Bitmap bitmap = fragment.photoView.getDrawingCache();
        String name = fragment.nameField.getText().toString();
        String address = fragment.accountField.getText().toString();
        String phone = String.valueOf(fragment.phoneField.getText());
        String gst;
        // An empty GST field becomes null, and Gst_No.txt is then skipped.
        if (!ViewStringHelper.isEditTextEmpty(fragment.gstField)) {
            gst = fragment.gstField.getText().toString();
        } else {
            gst = null;
        }
        String openingBalance;
        if (ViewStringHelper.isEditTextEmpty(fragment.openingAmountField)) {
            // An empty opening amount is stored as "0.00".
            openingBalance = String.format(Locale.US, "%,.2f", 0.0f);
        } else {
            // Reached only when the field has text.
            float charge = ViewStringHelper.parseFloatText(fragment.openingAmountField);
            // Uses grouping and two decimals in the US locale; for example, 12345.5 becomes
            // "12,345.50".
            openingBalance = String.format(Locale.US, "%,.2f", charge);
        }
        // Stores "Dr" only when the spinner text equals the R.string.dr text; any other text gives
        // "Cr".
        String balanceType = fragment.unitSpinner.getText().toString().equals(fragment.getString(R.string.dr)) ? "Dr" : "Cr";
        String type = fragment.typeInput.getText().toString();

        // Files are written in a fixed order: Image.jpg, Name.txt, Address.txt, Phone_No.txt,
        // Type.txt, Gst_No.txt when present, Opening_bal.txt, then Balance_type.txt.
        try {
            // The target folder is not created here, so fragment.imageFile must already exist.
            File output = new File(fragment.imageFile, "Image.jpg");
            FileOutputStream outputStream = new FileOutputStream(output);
            // Quality 100 is the highest JPEG setting; the whole image is compressed into the
            // stream before it is flushed and closed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            output = new File(fragment.imageFile, "Name.txt");
            // FileWriter with false replaces the old contents on every save.
            BufferedWriter name_txt = new BufferedWriter(new FileWriter(output, false));
            // Each value is written exactly as read, with no trailing newline.
            name_txt.append(name);
            name_txt.close();

            output = new File(fragment.imageFile, "Address.txt");
            BufferedWriter address_txt = new BufferedWriter(new FileWriter(output, false));
            address_txt.append(address);
            address_txt.close();

            output = new File(fragment.imageFile, "Phone_No.txt");
            BufferedWriter phone_txt = new BufferedWriter(new FileWriter(output, false));
            phone_txt.append(phone);
            phone_txt.close();

            output = new File(fragment.imageFile, "Type.txt");
            BufferedWriter type_txt = new BufferedWriter(new FileWriter(output, false));
            type_txt.append(type);
            type_txt.close();

            // When GST is empty, nothing is written here and a Gst_No.txt from an earlier save is
            // not deleted.
            if (gst != null) {
                output = new File(fragment.imageFile, "Gst_No.txt");
                BufferedWriter gst_txt = new BufferedWriter(new FileWriter(output, false));
                gst_txt.append(gst);
                gst_txt.close();
            }

            output = new File(fragment.imageFile, "Opening_bal.txt");
            BufferedWriter opening_txt = new BufferedWriter(new FileWriter(output, false));
            opening_txt.append(openingBalance);
            opening_txt.close();

            output = new File(fragment.imageFile, "Balance_type.txt");
            BufferedWriter balance_txt = new BufferedWriter(new FileWriter(output, false));
            balance_txt.append(balanceType);
            balance_txt.close();

            // "pass" is reached only after every write above has returned.
            fragment.discardDraft(fragment.imageFile, "pass");
        } catch (IOException e) {
            // An IOException stops the remaining writes, and earlier files are kept.
            fragment.discardDraft(fragment.imageFile, "fail");
        }
    }

    public AlterPartySaveTask(AlterFragment fragment) {
        this.fragment = fragment;
    }
}
