/*
 * Saves one party record as a folder of files under the app's internal files directory: a JPEG
 * image and one text file per field. The folder is named from the fragment's name input as it
 * reads when run executes, while Name.txt holds the name passed to the constructor. After the last
 * file is written, finishSave receives the folder and "Pass". Any IOException sends "Fail"
 * instead.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.util.ViewStringHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

public final class PartySaveTask implements Runnable {
    public final PartyCreateFragment fragment;
    public final Bitmap image;
    public final String name;
    public final String address;
    public final String phone;
    public final String gstNo;
    public final String type;
    public final String openingBalance;
    public final String balanceType;
    public final String finalBalance;

    @Override
    public final void run() {
        PartyCreateFragment fragment = this.fragment;
        Bitmap image = this.image;
        String name = this.name;
        String address = this.address;
        String phone = this.phone;
        String gstNo = this.gstNo;
        String type = this.type;
        String openingBalance = this.openingBalance;
        String balanceType = this.balanceType;
        String finalBalance = this.finalBalance;

        // Example: a name input reading "Shop1" gives files/Tally/Party/Shop1. mkdirs also creates
        // the missing Tally and Party parents.
        File file = new File(fragment.requireContext().getFilesDir(), "Tally/Party/" + ViewStringHelper.appendViewTextWith(fragment.nameInput, new StringBuilder(), ""));
        // If the folder neither exists nor can be created, nothing is written and
        // finishSave is never called.
        if (file.exists() || file.mkdirs()) {
            try {

                File output = new File(file, "Image.jpg");
                FileOutputStream outputStream = new FileOutputStream(output);
                // Written at full JPEG quality, so the image must be non-null.
                image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();

                output = new File(file, "Name.txt");
                // Each FileWriter opened with false truncates, so saving the same party again
                // overwrites the previous values. A null string is written as the text "null",
                // since Writer.append treats null that way.
                BufferedWriter writer = new BufferedWriter(new FileWriter(output, false));
                writer.append(name);
                writer.close();

                output = new File(file, "Address.txt");
                BufferedWriter writer1 = new BufferedWriter(new FileWriter(output, false));
                writer1.append(address);
                writer1.close();

                output = new File(file, "Phone_No.txt");
                BufferedWriter writer2 = new BufferedWriter(new FileWriter(output, false));
                writer2.append(phone);
                writer2.close();

                // The GST number is the only optional field; without it, no Gst_No.txt is written
                // in this run.
                if (gstNo != null) {
                    output = new File(file, "Gst_No.txt");
                    BufferedWriter writer6 = new BufferedWriter(new FileWriter(output, false));
                    writer6.append(gstNo);
                    writer6.close();
                }

                output = new File(file, "Type.txt");
                BufferedWriter writer3 = new BufferedWriter(new FileWriter(output, false));
                writer3.append(type);
                writer3.close();

                output = new File(file, "Opening_bal.txt");
                BufferedWriter writer4 = new BufferedWriter(new FileWriter(output, false));
                writer4.append(openingBalance);
                writer4.close();

                output = new File(file, "Balance_type.txt");
                BufferedWriter writer5 = new BufferedWriter(new FileWriter(output, false));
                writer5.append(balanceType);
                writer5.close();

                output = new File(file, "Final_bal.txt");
                // The one-argument FileWriter also truncates, which matches the other files.
                BufferedWriter writer7 = new BufferedWriter(new FileWriter(output));
                writer7.append(finalBalance);
                writer7.close();

                fragment.finishSave(file, "Pass");

            } catch (IOException e) {

                // Also reached after a partial write; files written before the failure stay in the
                // folder.
                fragment.finishSave(file, "Fail");
            }
        }
    }

    public PartySaveTask(PartyCreateFragment fragment, Bitmap image, String name, String address, String phone, String gstNo, String type, String openingBalance, String balanceType, String finalBalance) {
        this.fragment = fragment;
        this.image = image;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.gstNo = gstNo;
        this.type = type;
        this.openingBalance = openingBalance;
        this.balanceType = balanceType;
        this.finalBalance = finalBalance;
    }
}
