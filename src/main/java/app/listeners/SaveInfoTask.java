/*
 * Runnable that stores an invoice business profile as separate files under Tally/Information in
 * the app's private files directory: a JPEG photo, a PNG signature and one text file per field.
 * The values are captured in the constructor, but the gstSet and webSet flags are read from the
 * host fragment only when run executes. On success it sets the Invoice preference to true. On an
 * IOException it deletes the directory's files and stores the outcome under Invoice_not. The host
 * must still be attached, because requireContext and requireActivity throw otherwise.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

final public class SaveInfoTask implements Runnable {
    public final CustomizePdfFragment host;
    public final Bitmap photo;
    public final String name;
    public final String address;
    public final String gst;
    public final String website;
    public final String webLink;
    public final String email;
    public final String number;
    public final Bitmap signature;
    public final String bankName;
    public final String ifscCode;
    public final String accountNumber;

    public SaveInfoTask(CustomizePdfFragment host, Bitmap photo, String name, String address, String gst, String website, String webLink, String email, String number, Bitmap signature, String bank, String ifsc, String account) {
        this.host = host;
        this.photo = photo;
        this.name = name;
        this.address = address;
        this.gst = gst;
        this.website = website;
        this.webLink = webLink;
        this.email = email;
        this.number = number;
        this.signature = signature;
        this.bankName = bank;
        this.ifscCode = ifsc;
        this.accountNumber = account;
    }


    @Override
    public void run() {
        CustomizePdfFragment owner = host;
        Bitmap image = photo;
        String nameText = name;
        String addressText = address;
        String gstText = gst;
        String websiteText = website;
        String linkText = webLink;
        String emailText = email;
        String numberText = number;
        Bitmap signImage = signature;
        String bankText = bankName;
        String ifscText = ifscCode;
        String accountText = accountNumber;
        // The path is relative to getFilesDir, so the files are private to the app.
        String filePath = "Tally/Information";
        File directory = new File(owner.requireContext().getFilesDir(), filePath);
        // Stays true if the directory already exists; only a failed mkdirs skips every write,
        // without any message and without touching either preference.
        boolean success = true;

        if (!directory.exists()) {
            success = directory.mkdirs();
        }

        if (success) {
            try {

                File path = new File(directory, "Image.jpg");

                FileOutputStream fos = new FileOutputStream(path);
                // photo must not be null, because compress is called on it directly and only an
                // IOException is caught; each save replaces Image.jpg.
                image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();

                // Each field gets its own file. FileWriter opens without append mode, so an
                // earlier value is replaced and the append call just writes the text into the
                // empty file.
                File nameFile = new File(directory, "Name.txt");
                BufferedWriter bw = new BufferedWriter(new FileWriter(nameFile));
                // String.valueOf writes a null value as the text "null", and Writer.append does
                // the same for a null CharSequence, so a null field never throws here.
                bw.append(String.valueOf(nameText));
                bw.close();

                File addressFile = new File(directory, "Address.txt");
                BufferedWriter bw2 = new BufferedWriter(new FileWriter(addressFile));
                bw2.append(String.valueOf(addressText));
                bw2.close();

                // GST.txt is written only while gstSet is on; when the flag is off, a GST.txt from
                // an earlier save is left as it was.
                if (owner.gstSet) {
                    File gstFile = new File(directory, "GST.txt");
                    BufferedWriter bw4 = new BufferedWriter(new FileWriter(gstFile));
                    bw4.append(String.valueOf(gstText));
                    bw4.close();
                }

                // The site name and its link share the one webSet flag, so either both files are
                // written or neither is.
                if (owner.webSet) {
                    File webFile = new File(directory, "Website.txt");
                    BufferedWriter bw5 = new BufferedWriter(new FileWriter(webFile));
                    bw5.append(String.valueOf(websiteText));
                    bw5.close();

                    File linkFile = new File(directory, "WebLink.txt");
                    BufferedWriter bw6 = new BufferedWriter(new FileWriter(linkFile));
                    bw6.append(linkText);
                    bw6.close();
                }

                File emailFile = new File(directory, "Email.txt");
                BufferedWriter bw7 = new BufferedWriter(new FileWriter(emailFile));
                bw7.append(String.valueOf(emailText));
                bw7.close();

                File phoneFile = new File(directory, "Number.txt");
                BufferedWriter bw8 = new BufferedWriter(new FileWriter(phoneFile));
                bw8.append(String.valueOf(numberText));
                bw8.close();

                File signFile = new File(directory, "Signature.png");
                FileOutputStream fos2 = new FileOutputStream(signFile);
                // The signature is stored as PNG, which keeps transparency, while the photo uses
                // JPEG; it must not be null either.
                signImage.compress(Bitmap.CompressFormat.PNG, 100, fos2);
                fos2.flush();
                fos2.close();

                File bankNameFile = new File(directory, "Bank_Name.txt");
                BufferedWriter bw10 = new BufferedWriter(new FileWriter(bankNameFile));
                bw10.append(bankText);
                bw10.close();

                // Any code that reads the IFSC value back must use this exact file name.
                File ifscCodeFile = new File(directory, "IFC_CODE.txt");
                BufferedWriter bw12 = new BufferedWriter(new FileWriter(ifscCodeFile));
                bw12.append(ifscText);
                bw12.close();

                File accountFile = new File(directory, "Account_No.txt");
                BufferedWriter bw14 = new BufferedWriter(new FileWriter(accountFile));
                bw14.append(accountText);
                bw14.close();

                // The Invoice flag is set only after every write above has succeeded; apply saves
                // it asynchronously.
                SharedPreferences.Editor editor = owner.requireActivity().getSharedPreferences("Invoice", Context.MODE_PRIVATE).edit();
                editor.putBoolean("Invoice", true);
                editor.apply();

            } catch (IOException ioException) {

                // Remove the partly saved files; the flag stays true unless a file was deleted
                if (directory.exists()) {
                    // listFiles returns null on an I/O error, hence the check; only files directly
                    // in the directory are removed, including ones from an earlier complete save.
                    File[] deleteFiles = directory.listFiles();
                    if (deleteFiles != null) {
                        for (File file : deleteFiles) {
                            if (file.delete()) {
                                success = false;
                            }
                        }
                    }
                }

                SharedPreferences.Editor editor = owner.requireActivity().getSharedPreferences("Invoice", Context.MODE_PRIVATE).edit();
                // Example: if three files were written before the failure and all three deletions
                // succeed, Invoice_not is stored as false; if the directory is empty, it is stored
                // as true. The Invoice key is left unchanged.
                editor.putBoolean("Invoice_not", success);
                editor.apply();
            }
        }
    }
}
