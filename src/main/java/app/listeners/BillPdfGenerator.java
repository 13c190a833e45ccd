/*
 * Builds a bill PDF at a caller-given path from three sources: the firm's profile files under the
 * app's files directory at Tally/Information, the party's Gst_No.txt under Tally/Party/<nameBill>,
 * and the values passed to generatePdf. Each static helper turns one string into a fresh a2 with
 * its own font and settings. generatePdf calls these helpers row by row while it assembles the
 * header, party, item, amount, bank and contact, signature and footer blocks. The firm profile is
 * loaded into instance fields first, because the later bank and contact rows read those fields
 * back.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.lorlaria.tallydose.R;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;

import androidx.core.content.res.ResourcesCompat;
import e.h.b.e_2;
import e.h.b.g0;
import e.h.b.g_2;
import e.h.b.h0;
import e.h.b.j_2;
import e.h.b.n;
import e.h.b.o;
import e.h.b.q;
import e.h.b.w0.a2;
import e.h.b.w0.d3;
import e.h.b.w0.e2;
import e.h.b.w0.s;

public class BillPdfGenerator {
    /**
     * Set only when the Information folder exists. generatePdf adds it first, and a null value
     * skips the firm header. It is a different object from the local table declared inside
     * generatePdf.
     */
    public e2 table;
    public final Context context;
    /**
     * gstFile points at the firm's GST.txt and gstNoFile at the party's Gst_No.txt; both are
     * assigned during generatePdf.
     */
    public File gstNoFile, gstFile;
    /**
     * The firm's GST number. It stays null unless GST.txt exists, and null selects the 'Party
     * Type: Unregistered' header text.
     */
    public String gstNumber;
    public q logoImage;
    /**
     * address, phone, bankName, accountNo and ifscCode start as empty strings, so the bottom rows
     * get empty text rather than null when no profile has been read.
     */
    public String address = "";
    /**
     * website and webLink stay null unless Website.txt exists, and a null website drops the
     * website row from the bottom table.
     */
    public String website;
    public String webLink;
    public String phone = "";
    public String bankName = "";
    public String accountNo = "";
    public String ifscCode = "";
    public q signatureImage;

    public BillPdfGenerator(Context context) {
        this.context = context;
    }

    /**
     * Used as the last entry of footerTable. It is built like linkCell with a fixed text and
     * target, plus the cell.u assignment that linkCell lacks.
     */
    public static a2 downloadFooter() {
        h0 paragraph = new h0(16.0f);
        n footerFont = new n(2, 15.0f, 4, e_2.g);
        g_2 link = new g_2("Download Now: Click Here", footerFont);
        link.g("https://play.google.com/store/apps/details?id=com.lorlaria.tallydose");
        paragraph.add(link);
        a2 cell = new a2(paragraph);
        cell.u = e_2.b;
        cell.H.g = 1;
        cell.v = 0;
        return cell;
    }

    public static a2 linkCell(String text, String url) {
        h0 paragraph = new h0(16.0f);
        n linkFont = new n(2, 15.0f, 4, e_2.g);
        g_2 link = new g_2(text, linkFont);
        link.g(url);
        paragraph.add(link);
        a2 cell = new a2(paragraph);
        cell.H.g = 1;
        cell.v = 0;
        return cell;
    }

    /**
     * textCell and labelCell carry the 'Total Value' label and the total amount. They use the same
     * setters except that textCell calls B(0) where labelCell calls z(0).
     */
    public static a2 textCell(String text) {
        s builder = new s();
        builder.a(o.a("Helvetica", 10.0f));
        h0 paragraph = builder.d(text);
        a2 cell = new a2(paragraph);
        cell.H.g = 1;
        cell.B(0.0f);
        cell.C(0.0f);
        cell.R(5.0f);
        return cell;
    }

    public static a2 labelCell(String text) {
        s builder = new s();
        builder.a(o.a("Helvetica", 10.0f));
        h0 paragraph = builder.d(text);
        a2 cell = new a2(paragraph);
        cell.z(0.0f);
        cell.C(0.0f);
        cell.H.g = 1;
        cell.R(5.0f);
        return cell;
    }

    /**
     * Used for the six column headings of the item table.
     */
    public static a2 headingCell(String text) {
        s builder = new s();
        n font = o.a("Helvetica", 11.0f);
        font.s = e_2.e_4;
        builder.a(font);
        h0 paragraph = builder.d(text);
        a2 cell = new a2(paragraph);
        cell.H.g = 1;
        cell.R(5.0f);
        return cell;
    }

    /**
     * Used for the values in the single item row. Unlike the other helpers, it wraps the text in
     * g0 directly, with no builder and no explicit font.
     */
    public static a2 plainCell(String text) {
        a2 cell = new a2(new g0(text));
        cell.H.g = 1;
        cell.R(5.0f);
        cell.y(0.0f);
        cell.C(0.0f);
        return cell;
    }

    /**
     * Used for the payment type and payment mode entries of the firm header.
     */
    public static a2 boldCell(String text) {
        s builder = new s();
        n font = new n(3, 13.0f, 2, e_2.d);
        builder.a(font);
        h0 paragraph = builder.d(text);
        a2 cell = new a2(paragraph);
        cell.H.g = 1;
        return cell;
    }

    /**
     * Used for the three lines of the amount-in-words block.
     */
    public static a2 centeredCell(String text) {
        s builder = new s();
        n font = o.a("Helvetica", 10.0f);
        font.s = e_2.d;
        builder.a(font);
        h0 paragraph = builder.d(text);
        a2 cell = new a2(paragraph);
        cell.H.g = 1;
        cell.v = 0;
        return cell;
    }

    /**
     * Used for the firm's name block and for the 'Authorised Signatory' label.
     */
    public static a2 highlightCell(String text) {
        s builder = new s();
        n font = new n(3, 15.0f, 1, e_2.d);
        builder.a(font);
        h0 paragraph = builder.d(text);
        a2 cell = new a2(paragraph);
        cell.H.g = 1;
        cell.C = e_2.f;
        return cell;
    }

    /**
     * Used for the two footer notes.
     */
    public static a2 noteCell(String text) {
        s builder = new s();
        n font = o.a("Helvetica", 10.0f);
        font.s = e_2.c;
        builder.a(font);
        h0 paragraph = builder.d(text);
        a2 cell = new a2(paragraph);
        cell.H.g = 1;
        cell.v = 0;
        return cell;
    }

    /**
     * Used for the label and value entries of each bottom row.
     */
    public static a2 sectionCell(String text) {
        s builder = new s();
        n font = o.a("Helvetica", 13.0f);
        builder.a(font);
        h0 paragraph = builder.d(text);
        a2 cell = new a2(paragraph);
        cell.H.g = 1;
        cell.S(1);
        cell.v = 0;
        return cell;
    }

    /**
     * Used for the party's phone, address and GST rows.
     */
    public static a2 fieldCell(String text) {
        s builder = new s();
        n font = o.a("Helvetica", 16.0f);
        builder.a(font);
        h0 paragraph = builder.d(text);
        a2 cell = new a2(paragraph);
        cell.H.g = 1;
        cell.R(2.0f);
        cell.S(0);
        cell.v = 15;
        cell.C = e_2.f;
        return cell;
    }

    /**
     * Writes the bill to pdfFilePath. Any exception lands in the catch at the end, from a missing
     * file to an unparsable total. FileOutputStream has already created or truncated the file by
     * then, so the catch deletes it and throws an IOException for the caller to report.
     */
    public void generatePdf(String number, String address, String pdfFilePath, String timestamp, String id, String mode, String name, String nameBill, String total) throws IOException {
        try {
            OutputStream outputStream = new FileOutputStream(new File(pdfFilePath));
            j_2 document = new j_2();
            d3.L(document, outputStream);

            // Everything up to the end of this if block depends on the profile folder. Without the
            // folder the header is skipped, and the profile fields keep whatever values they
            // already had on this instance.
            File storageFile = new File(context.getFilesDir(), "Tally/Information");
            if (storageFile.exists()) {
                //=====================Logo Extract==================================
                File imgFile = new File(storageFile, "Image.jpg");
                // A missing file throws FileNotFoundException. decodeStream returns null for data
                // it cannot decode, and the getWidth call below then throws; either way control
                // goes to the catch.
                Bitmap originalBitmap = BitmapFactory.decodeStream(new FileInputStream(imgFile));

                // Resize and rotate the image
                Matrix matrix = new Matrix();
                // The logo is stretched to exactly 100 by 60 pixels, with no aspect ratio kept.
                // For example, a 500 by 300 image scales by 0.2 on both axes, while a 400 by 400
                // image scales by 0.25 and 0.15.
                float scaleWidth = ((float) 100) / originalBitmap.getWidth();
                float scaleHeight = ((float) 60) / originalBitmap.getHeight();
                matrix.postScale(scaleWidth, scaleHeight);
                // Adjust rotation angle as needed
                float rotationAngle = 0;
                // A zero angle leaves the image unrotated, so only the scale takes effect.
                matrix.postRotate(rotationAngle);

                // createBitmap applies the matrix to the whole source, and filter=true smooths the
                // downscale.
                Bitmap resizedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 is ignored; the encoded bytes are what
                // q.N receives.
                resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100 , baos);
                logoImage = q.N(baos.toByteArray());

                baos.flush();
                baos.close();

                //=====================Name Extract==================================
                File nameFile = new File(storageFile, "Name.txt");
                // Lines are joined with no separator, so a name stored as 'A' and 'B' on two lines
                // becomes 'AB'. Every text file read in this method is joined the same way.
                BufferedReader r = new BufferedReader(new FileReader(nameFile));
                StringBuilder tl = new StringBuilder();
                String l;
                while ((l = r.readLine()) != null) {
                    tl.append(l);
                }
                r.close();
                //=================Address Extract====================================
                File addressFile = new File(storageFile, "Address.txt");
                BufferedReader r1 = new BufferedReader(new FileReader(addressFile));
                StringBuilder tl1 = new StringBuilder();
                String l1;
                while ((l1 = r1.readLine()) != null) {
                    tl1.append(l1);
                }
                r1.close();
                // The firm address is kept in the field because the bottom table reads
                // this.address later. The method's own address parameter goes only to the party
                // rows.
                this.address = String.valueOf(tl1);
                //========================Phone Extract================================
                File NumberFile = new File(storageFile, "Number.txt");
                BufferedReader r3 = new BufferedReader(new FileReader(NumberFile));
                StringBuilder tl3 = new StringBuilder();
                String l3;
                while ((l3 = r3.readLine()) != null) {
                    tl3.append(l3);
                }
                r3.close();
                phone = String.valueOf(tl3);
                //=========================Gst Extract===========================
                gstFile = new File(storageFile, "GST.txt");
                // GST.txt is optional. When it is absent, gstNumber keeps its current value, which
                // is null on a fresh instance.
                if (gstFile.exists()) {
                    BufferedReader r4 = new BufferedReader(new FileReader(gstFile));
                    StringBuilder tl4 = new StringBuilder();
                    String l4;
                    while ((l4 = r4.readLine()) != null) {
                        tl4.append(l4);
                    }
                    r4.close();
                    gstNumber = tl4.toString();
                }
                //===============================website Extract==================
                File websiteFile = new File(storageFile, "Website.txt");
                // Website.txt is optional, but once it exists WebLink.txt must exist too.
                // Otherwise the FileReader throws and no PDF is kept.
                if (websiteFile.exists()) {
                    BufferedReader r5 = new BufferedReader(new FileReader(websiteFile));
                    StringBuilder tl5 = new StringBuilder();
                    String l5;
                    while ((l5 = r5.readLine()) != null) {
                        tl5.append(l5);
                    }
                    r5.close();
                    website = String.valueOf(tl5);
                    //==============================weblink Extract==================
                    File webLinkFile = new File(storageFile, "WebLink.txt");
                    BufferedReader r6 = new BufferedReader(new FileReader(webLinkFile));
                    StringBuilder tl6 = new StringBuilder();
                    String l6;
                    while ((l6 = r6.readLine()) != null) {
                        tl6.append(l6);
                    }
                    r6.close();
                    webLink = String.valueOf(tl6);
                }
                //====================================Email Extract===================================
                File mailFile = new File(storageFile, "Email.txt");
                // Email.txt is required once the folder exists. Its text reaches the header only
                // through tl7 and is not stored in a field.
                BufferedReader r7 = new BufferedReader(new FileReader(mailFile));
                StringBuilder tl7 = new StringBuilder();
                String l7;
                while ((l7 = r7.readLine()) != null) {
                    tl7.append(l7);
                }
                r7.close();
                //====================signature Extract================================
                File signatureFile = new File(storageFile, "Signature.png");
                // The signature is re-encoded to PNG bytes at its original size, unlike the logo,
                // which is resized first.
                Bitmap originalBitmap3 = BitmapFactory.decodeStream(new FileInputStream(signatureFile));
                ByteArrayOutputStream baos3 = new ByteArrayOutputStream();
                originalBitmap3.compress(Bitmap.CompressFormat.PNG, 100 , baos3);
                signatureImage = q.N(baos3.toByteArray());

                baos3.flush();
                baos3.close();
                //====================Bank_Name Extract================================
                File bankFile = new File(storageFile, "Bank_Name.txt");
                // Bank_Name.txt, IFC_CODE.txt and Account_No.txt are all required once the folder
                // exists, so any missing one aborts the PDF.
                BufferedReader r8 = new BufferedReader(new FileReader(bankFile));
                StringBuilder tl8 = new StringBuilder();
                String l8;
                while ((l8 = r8.readLine()) != null) {
                    tl8.append(l8);
                }
                r8.close();
                bankName = String.valueOf(tl8);
                //====================IFC_Code Extract================================
                File IFCFile = new File(storageFile, "IFC_CODE.txt");
                BufferedReader r9 = new BufferedReader(new FileReader(IFCFile));
                StringBuilder tl9 = new StringBuilder();
                String l9;
                while ((l9 = r9.readLine()) != null) {
                    tl9.append(l9);
                }
                r9.close();
                ifscCode = String.valueOf(tl9);
                //====================Account_No Extract================================
                File accountFile = new File(storageFile, "Account_No.txt");
                BufferedReader r10 = new BufferedReader(new FileReader(accountFile));
                StringBuilder tl10 = new StringBuilder();
                String l10;
                while ((l10 = r10.readLine()) != null) {
                    tl10.append(l10);
                }
                r10.close();
                accountNo = String.valueOf(tl10);
                //===================Firm Name==========================================

                // Create table with header information
                table = new e2(2);
                table.N(new float[]{2, 3});
                table.M(100f);
                logoImage.T(60f, 105f);
                table.b(logoImage);
                // gstNumber here is the field, so the choice follows the firm's GST.txt. With a
                // number, the header shows the name, GST number and email; without one, it shows
                // 'Party Type: Unregistered' and the email.
                if (gstNumber != null) {
                    String text = "\n" + tl.toString() + "\n\nGST Number: " + gstNumber + "\n\nEmail Address: " + tl7;
                    table.a(highlightCell(text));
                } else {
                    String text = tl + "\n\nParty Type: Unregistered\n\nEmail Address: " + tl7;
                    table.a(highlightCell(text));
                }

                // Entries go in label, value order, giving Payment Type followed by name and
                // Payment Mode followed by mode.
                table.a(boldCell("Payment Type"));
                table.a(boldCell(name));
                table.a(boldCell("Payment Mode"));
                table.a(boldCell(mode));
            }
            // This local variable shadows the field. From here on, table means the party name
            // block, and only this.table refers to the firm header.
            e2 table = new e2(1);
            table.M(100f);
            s cell1 = new s();
            n boldUnderlineFont = new n(3, 20.0f, 3, e_2.d);
            cell1.a(boldUnderlineFont);
            h0 p = cell1.d(nameBill);
            a2 nameCell = new a2(p);
            nameCell.Q(1);
            table.a(nameCell);
            table.K(10.0f);

            //=============================Phone Extract============================================
            e2 table2 = new e2(2);
            table2.M(100f);
            table2.a(fieldCell("Phone Number:"));
            table2.a(fieldCell(number));

            table2.a(fieldCell("Address:"));
            table2.a(fieldCell(address));
            //========================Check Gst No File Exist or not================================
            String gstNumber;
            // nameBill is used as a folder name under Tally/Party. Both the label and the value of
            // the GST row depend on whether Gst_No.txt exists there.
            File partyFile = new File(context.getFilesDir(), "Tally/Party/" + nameBill);
            gstNoFile = new File(partyFile, "Gst_No.txt");
            if (gstNoFile.exists()) {
                BufferedReader r = new BufferedReader(new FileReader(gstNoFile));
                StringBuilder tl = new StringBuilder();
                String l;
                while ((l = r.readLine()) != null) {
                    tl.append(l);
                }
                r.close();
                table2.a(fieldCell("GST Number:"));
                gstNumber = tl.toString();
            } else {
                table2.a(fieldCell("Party Type:"));
                gstNumber = "Unregister";
            }
            // The value is added after either label, so both branches produce exactly one label
            // and one value.
            table2.a(fieldCell(gstNumber));

            //=========================================================================================
            e2 itemTable = new e2(6);
            itemTable.M(100f);
            // The six weights line up with the six headings and the six row values, so adding a
            // column means changing all three.
            itemTable.N(new float[]{1, 2, 1, 2, 3, 3});
            itemTable.K(20.0f);
            itemTable.a(headingCell("Index"));
            itemTable.a(headingCell("Date"));
            itemTable.a(headingCell("Bill No."));
            itemTable.a(headingCell("Type"));
            itemTable.a(headingCell("Name"));
            itemTable.a(headingCell("Value"));
            // Only one item row is written, so the index is the constant 1.
            itemTable.a(plainCell(String.valueOf(1)));
            itemTable.a(plainCell(timestamp));
            itemTable.a(plainCell(id));
            itemTable.a(plainCell(name));
            itemTable.a(plainCell(nameBill));
            itemTable.a(plainCell(total));

            e2 nt = new e2(1);
            nt.M(100f);
            // Amount in Words Row
            final long number1 = Long.parseLong(String.valueOf(Math.round(Double.parseDouble(total.replaceAll(",", "")))));
            String str1 = NumberToWords.toWords(number1);
            nt.a(centeredCell("INR " + str1 + "Only"));
            nt.a(centeredCell("Narration"));
            nt.a(centeredCell(" * Download (Daily Tally) to make your Business Easy"));
            // The three amount lines are nested inside ta, and ta joins itemTable after the item
            // row.
            a2 ta = new a2(nt);
            ta.P(5);
            ta.R(1.0f);
            itemTable.a(ta);
            e2 t1 = new e2(1);
            t1.M(100f);
            t1.a(textCell("Total Value"));
            t1.a(labelCell(total));
            // The total is nested the same way, inside t2, which follows the amount block.
            a2 t2 = new a2(t1);
            t2.P(3);
            itemTable.a(t2);
            // Create the bottom section table
            e2 bottomTable = new e2(3);
            // Each bottom row adds three entries, in the order icon, label, value. The bank,
            // address, phone and optional website rows all follow that pattern.
            bottomTable.M(60f);
            bottomTable.N(new float[]{1, 4, 5});
            bottomTable.J(0);
            // Resource drawables are rasterised at their intrinsic size. A drawable without an
            // intrinsic size reports -1, and createBitmap then throws.
            Drawable drawable3 = ResourcesCompat.getDrawable(context.getResources(), R.drawable.pay, context.getTheme());
            Bitmap bitmap3 = Bitmap.createBitmap(
                    drawable3.getIntrinsicWidth(),
                    drawable3.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas3 = new Canvas(bitmap3);
            // Drawable bounds start empty, so setBounds must cover the canvas before draw or
            // nothing is painted.
            drawable3.setBounds(0, 0, canvas3.getWidth(), canvas3.getHeight());
            drawable3.draw(canvas3);
            ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
            bitmap3.compress(Bitmap.CompressFormat.PNG, 100 , baos1);
            q bankImage = q.N(baos1.toByteArray());
            baos1.flush();
            baos1.close();
            bankImage.V(1);
            bottomTable.b(bankImage);
            bottomTable.a(sectionCell("Bank Name:\n" + "Account No.:\n" + "IFC Code: "));
            // These values come from the profile fields and are empty strings when no profile has
            // been read.
            bottomTable.a(sectionCell(bankName + "\n" + accountNo + "\n" + ifscCode));
            //======================================address=============================================================
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.location, context.getTheme());
            // Create a bitmap and draw the drawable
            Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100 , baos2);
            q locationImage = q.N(baos2.toByteArray());
            baos2.flush();
            baos2.close();
            bottomTable.b(locationImage);
            bottomTable.a(sectionCell("Address:"));
            // this.address is the firm address from Address.txt, not the address parameter shown
            // in the party rows.
            bottomTable.a(sectionCell(this.address));

            Drawable drawable1 = ResourcesCompat.getDrawable(context.getResources(), R.drawable.phone, context.getTheme());

            // Create a bitmap and draw the drawable
            Bitmap bitmap1 = Bitmap.createBitmap(
                    drawable1.getIntrinsicWidth(),
                    drawable1.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas1 = new Canvas(bitmap1);
            drawable1.setBounds(0, 0, canvas1.getWidth(), canvas1.getHeight());
            drawable1.draw(canvas1);

            ByteArrayOutputStream baos4 = new ByteArrayOutputStream();
            bitmap1.compress(Bitmap.CompressFormat.PNG, 100 , baos4);
            q phoneImage = q.N(baos4.toByteArray());
            baos4.flush();
            baos4.close();
            bottomTable.b(phoneImage);
            bottomTable.a(sectionCell("Phone No:"));
            bottomTable.a(sectionCell(phone));

            // The website row is added only when Website.txt was read. Its link text is the site
            // name and its target is webLink.
            if (website != null) {
                Drawable drawable2 = ResourcesCompat.getDrawable(context.getResources(), R.drawable.language, context.getTheme());

                // Create a bitmap and draw the drawable
                Bitmap bitmap2 = Bitmap.createBitmap(
                        drawable2.getIntrinsicWidth(),
                        drawable2.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888
                );
                Canvas canvas2 = new Canvas(bitmap2);
                drawable2.setBounds(0, 0, canvas2.getWidth(), canvas2.getHeight());
                drawable2.draw(canvas2);

                ByteArrayOutputStream baos5 = new ByteArrayOutputStream();
                bitmap2.compress(Bitmap.CompressFormat.PNG, 100 , baos5);
                q websiteImage = q.N(baos5.toByteArray());
                baos5.flush();
                baos5.close();
                bottomTable.b(websiteImage);
                bottomTable.a(sectionCell("Website Link:"));
                bottomTable.a(linkCell(website, webLink));
            }
            // Adding signature
            e2 signatureTable = new e2(1);
            signatureTable.J(2);
            signatureTable.M(40f);
            signatureTable.a(highlightCell("Authorised Signatory"));
            signatureTable.b(signatureImage);
            e2 footerTable = new e2(1);
            footerTable.M(100f);
            footerTable.a(noteCell(" "));
            footerTable.a(noteCell("This is Daily Tally generated Automatic Ledger"));
            footerTable.a(downloadFooter());
            // Add all tables to the document
            document.b();
            // Only the header held in the field is optional; it is null until a profile folder has
            // been read.
            if (this.table != null) document.a(this.table);
            document.a(table);
            document.a(table2);
            document.a(itemTable);
            document.a(bottomTable);
            document.a(signatureTable);
            document.a(footerTable);

            document.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            new File(pdfFilePath).delete();
            throw new IOException(e);
        }
    }
}
