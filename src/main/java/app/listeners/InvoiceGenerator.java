/*
 * Turns saved business details, one party's details and a list of bill items into an invoice
 * document written to a given path. Each static helper returns one styled cell for a fixed kind of
 * text. writeInvoice is the single entry point: it reads files under the app's files directory,
 * fills several tables from them and from its arguments, and adds the tables to the document in a
 * fixed order. Seller details, images and mainTable are kept in fields, so they outlive a call and
 * stay set on the same instance until a later read replaces them.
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
import java.util.List;

/**
 * Build one instance per bill. The item list is fixed at construction, while writeInvoice fills in
 * the field values and never resets them between calls.
 */
public class InvoiceGenerator {
    public final List<BillItemData> items;
    public final Context context;
    /**
     * address, phone and the bank fields start as empty text, so the bank, address and phone rows
     * still print when the Information folder is missing. gstNumber, website and websiteLink start
     * as null, and their null checks decide whether the GST wording and the website row appear.
     */
    public String gstNumber, website, websiteLink, address = "", phone = "", bankName = "", accountNo = "", ifcCode = "";
    /**
     * Read from Image.jpg and Signature.png in the Information folder; the logo is resized to 100
     * by 60 pixels before conversion, but the signature is not resized.
     */
    public e.h.b.q logoImage, signatureImage;
    /**
     * The seller's GST file inside the Information folder, set on each call that finds that
     * folder.
     */
    public File gstFile;
    /**
     * The party's GST file under Tally/Party/<personName>, set on every call.
     */
    public File gstNumberFile;
    /**
     * Built only when the Information folder exists, and added to the document only while it is
     * non-null.
     */
    public e.h.b.w0.e2 mainTable;

    /**
     * Works like linkCell with a fixed label and a fixed target, plus one extra setting on field u
     * that linkCell leaves alone; writeInvoice places this cell last, in the note table.
     */
    public static e.h.b.w0.a2 downloadLinkCell() {
        e.h.b.h0 title = new e.h.b.h0(16f);
        e.h.b.g_2 dr = new e.h.b.g_2("Download Now: Click Here", new e.h.b.n(2, 15f, 4, e.h.b.e_2.g));
        dr.g("https://play.google.com/store/apps/details?id=com.example.tallydose");
        title.add(dr);
        e.h.b.w0.a2 cell = new e.h.b.w0.a2(title);
        cell.u = e.h.b.e_2.b;
        cell.H.g = 1;
        cell.v = 0;
        return cell;
    }

    /**
     * linkName is the visible text and link is passed to g; writeInvoice calls this with website
     * and websiteLink to build the website row.
     */
    public static e.h.b.w0.a2 linkCell(String linkName, String link) {
        e.h.b.h0 title = new e.h.b.h0(16f);
        e.h.b.g_2 dr = new e.h.b.g_2(linkName, new e.h.b.n(2, 15f, 4, e.h.b.e_2.g));
        dr.g(link);
        title.add(dr);
        e.h.b.w0.a2 cell = new e.h.b.w0.a2(title);
        cell.H.g = 1;
        cell.v = 0;
        return cell;
    }

    /**
     * Label half of the total. It differs from totalValueCell only by calling B(0) where that
     * method calls z(0), and both get Helvetica at size 10 from the factory.
     */
    public static e.h.b.w0.a2 totalLabelCell(String text) {
        e.h.b.w0.s factory = new e.h.b.w0.s();
        factory.a(e.h.b.o.a("Helvetica", 10f));
        e.h.b.h0 texts = factory.d(text);
        e.h.b.w0.a2 cell = new e.h.b.w0.a2(texts);
        cell.B(0);
        cell.C(0);
        cell.H.g = 1;
        cell.R(5);
        return cell;
    }

    /**
     * Value half of the total; it receives the total already formatted with grouping and two
     * decimals.
     */
    public static e.h.b.w0.a2 totalValueCell(String text) {
        e.h.b.w0.s factory = new e.h.b.w0.s();
        factory.a(e.h.b.o.a("Helvetica", 10f));
        e.h.b.h0 texts = factory.d(text);
        e.h.b.w0.a2 cell = new e.h.b.w0.a2(texts);
        cell.z(0);
        cell.C(0);
        cell.H.g = 1;
        cell.R(5);
        return cell;
    }

    /**
     * Used only for the four column headings of the item table, set in Courier-Bold at size 14.
     */
    public static e.h.b.w0.a2 headerCell(String text) {
        e.h.b.w0.s factory = new e.h.b.w0.s();
        e.h.b.n textConfig = e.h.b.o.a("Courier-Bold", 14f);
        textConfig.s = e.h.b.e_2.e_4;
        factory.a(textConfig);
        e.h.b.h0 texts = factory.d(text);
        e.h.b.w0.a2 cell = new e.h.b.w0.a2(texts);
        cell.H.g = 1;
        cell.R(5);
        return cell;
    }

    /**
     * Wraps the text directly instead of going through a font factory like the other helpers.
     * writeInvoice uses it for every item entry and for the empty spacer entries in the tax rows.
     */
    public static e.h.b.w0.a2 plainCell(String text) {
        e.h.b.w0.a2 cell = new e.h.b.w0.a2(new e.h.b.g0(text));
        cell.H.g = 1;
        cell.R(10);
        cell.y(0);
        cell.C(0);
        return cell;
    }

    /**
     * Used in label and value pairs for the invoice number, the bill date and the invoice type.
     */
    public static e.h.b.w0.a2 detailCell(String text) {
        e.h.b.w0.s factory = new e.h.b.w0.s();
        factory.a(new e.h.b.n(3, 13f, 2, e.h.b.e_2.d));
        e.h.b.h0 texts = factory.d(text);
        e.h.b.w0.a2 cell = new e.h.b.w0.a2(texts);
        cell.H.g = 1;
        return cell;
    }

    /**
     * A null string yields a cell around empty text instead of reaching the factory, so callers
     * need no null check of their own.
     */
    public static e.h.b.w0.a2 titleCell(String string) {
        e.h.b.w0.s factory = new e.h.b.w0.s();
        e.h.b.n titleConfig = e.h.b.o.a("Times-Bold", 10f);
        titleConfig.s = e.h.b.e_2.d;
        factory.a(titleConfig);
        e.h.b.w0.a2 cell;
        if (string != null) {
            e.h.b.h0 title = factory.d(string);
            cell = new e.h.b.w0.a2(title);
        } else {
            cell = new e.h.b.w0.a2(new e.h.b.g0(""));
        }
        cell.H.g = 1;
        cell.v = 0;
        return cell;
    }

    /**
     * Holds the seller block beside the logo, and also the Authorised Signatory heading.
     */
    public static e.h.b.w0.a2 highlightCell(String text) {
        e.h.b.w0.s factory = new e.h.b.w0.s();
        factory.a(new e.h.b.n(3, 15f, 1, e.h.b.e_2.d));
        e.h.b.h0  detail = factory.d(text);
        e.h.b.w0.a2 nameCell = new e.h.b.w0.a2(detail);
        nameCell.H.g = 1;
        nameCell.C = e.h.b.e_2.f;
        return nameCell;
    }

    /**
     * Supplies the lines of the note table; writeInvoice calls it once with empty text before the
     * note itself.
     */
    public static e.h.b.w0.a2 noteCell(String text) {
        e.h.b.w0.s factory = new e.h.b.w0.s();
        e.h.b.n f = e.h.b.o.a("Helvetica", 10f);
        f.s = e.h.b.e_2.c;
        factory.a(f);
        e.h.b.h0 description = factory.d(text);
        e.h.b.w0.a2 cell = new e.h.b.w0.a2(description);
        cell.H.g = 1;
        cell.v = 0;
        return cell;
    }

    /**
     * Fills the label and value columns of the bank, address, phone and website rows, whose first
     * entry is an icon instead.
     */
    public static e.h.b.w0.a2 smallCell(String text) {
        e.h.b.w0.s factory = new e.h.b.w0.s();
        factory.a(e.h.b.o.a("Helvetica", 13f));
        e.h.b.h0 title = factory.d(text);
        e.h.b.w0.a2 cell = new e.h.b.w0.a2(title);
        cell.H.g = 1;
        cell.S(1);
        cell.v = 0;
        return cell;
    }

    /**
     * Used for every label and value in the party detail table, including the GST or party type
     * pair.
     */
    public static e.h.b.w0.a2 headingCell(String heading) {
        e.h.b.w0.s factory = new e.h.b.w0.s();
        factory.a(e.h.b.o.a("Helvetica", 14f));
        e.h.b.h0 detail = factory.d(heading);
        e.h.b.w0.a2 nameCell = new e.h.b.w0.a2(detail);
        nameCell.H.g = 1;
        nameCell.R(2);
        nameCell.S(0);
        nameCell.v = 15;
        nameCell.C = e.h.b.e_2.f;
        return nameCell;
    }

    /**
     * The list is stored, not copied, so changes made to it before writeInvoice runs show up in
     * the item rows.
     */
    public InvoiceGenerator(Context context, List<BillItemData> items) {
        this.context = context;
        this.items = items;
    }

    // Writes the invoice PDF to file_name from the saved business details and the party's data.
    public void writeInvoice(String partyPhoneNumber, String partyAddress, String file_name, String createDate, String invoiceNumber,
                             String invoiceType, String personName, String totalValue, String taxType, String taxValue,
                             String totalAmount) throws IOException {
        // Any exception ends the method here, including a missing required file or a non-numeric
        // totalValue. The catch deletes the partial file and throws an IOException to the caller.
        try {
            // FileOutputStream creates or truncates file_name at once, so an old file at that path
            // is already emptied even if a later step fails.
            OutputStream file = new FileOutputStream(new File(file_name));
            e.h.b.j_2 document = new e.h.b.j_2();
            e.h.b.w0.d3.L(document, file);
            // The business details, logo, signature and mainTable are loaded only when this folder
            // exists. Otherwise those fields keep their earlier values, which are null on a fresh
            // instance (empty text for the details).
            File f = new File(context.getFilesDir(), "Tally/Information");
            // Inside this block, Image.jpg, Name.txt, Address.txt, Number.txt, Email.txt,
            // Signature.png, Bank_Name.txt, IFC_CODE.txt and Account_No.txt must all exist.
            // GST.txt and Website.txt are optional, and WebLink.txt is needed only when
            // Website.txt exists.
            if (f.exists()) {
                File mFile_image = new File(f, "Image.jpg");
                FileInputStream instream = new FileInputStream(mFile_image);
                Bitmap bmImg = BitmapFactory.decodeStream(instream);
                Matrix matrix = new Matrix();
                // The scale factors fit the logo to exactly 100 by 60 pixels without keeping its
                // shape: a 400 by 400 image gets 0.25 across and 0.15 down, which gives 100 by 60.
                float mWidth = (float) bmImg.getWidth();
                float mHeight = (float) bmImg.getHeight();
                float width = 100;
                float height = 60;
                float scaleWidth = width / mWidth;
                float scaleHeight = height / mHeight;
                matrix.postScale(scaleWidth, scaleHeight);
                matrix.postRotate(0);
                // The matrix is applied while copying the whole source bitmap, and the filter flag
                // smooths the scaled pixels.
                Bitmap resizedBitmap = Bitmap.createBitmap(bmImg, 0, 0, bmImg.getWidth(), bmImg.getHeight(), matrix, true);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect on the bytes
                // produced.
                resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] bytes = stream.toByteArray();
                logoImage = e.h.b.q.N(bytes);
                stream.flush();
                stream.close();
                File mFile_name = new File(f, "Name.txt");
                BufferedReader br = new BufferedReader(new FileReader(mFile_name));
                StringBuilder input_name = new StringBuilder();
                String line = "";
                // readLine strips the line breaks and the loop appends lines with nothing between
                // them, so a two-line Name.txt holding ABC and Traders becomes ABCTraders. Every
                // text file read here is joined the same way.
                while ((line = br.readLine()) != null) {
                    input_name.append(line);
                }
                br.close();
                File mFile_address = new File(f, "Address.txt");
                br = new BufferedReader(new FileReader(mFile_address));
                StringBuilder input_address = new StringBuilder();
                line = "";
                while ((line = br.readLine()) != null) {
                    input_address.append(line);
                }
                br.close();
                address = String.valueOf(input_address);
                File mFile_number = new File(f, "Number.txt");
                br = new BufferedReader(new FileReader(mFile_number));
                StringBuilder input_phone = new StringBuilder();
                line = "";
                while ((line = br.readLine()) != null) {
                    input_phone.append(line);
                }
                br.close();
                phone = String.valueOf(input_phone);
                StringBuilder input_gst = new StringBuilder();
                gstFile = new File(f, "GST.txt");
                // gstNumber is assigned only when GST.txt exists. When the file is absent, the
                // value from an earlier call on this instance, or null on a fresh one, decides the
                // seller text below.
                if (gstFile.exists()) {
                    br = new BufferedReader(new FileReader(gstFile));
                    line = "";
                    while ((line = br.readLine()) != null) {
                        input_gst.append(line);
                    }
                    br.close();
                    gstNumber = input_gst.toString();
                }
                StringBuilder input_website, input_website_link;
                File mFile_Website = new File(f, "Website.txt");
                // website and websiteLink follow the same rule as gstNumber: they change only when
                // Website.txt exists.
                if (mFile_Website.exists()) {
                    br = new BufferedReader(new FileReader(mFile_Website));
                    input_website = new StringBuilder();
                    line = "";
                    while ((line = br.readLine()) != null) {
                        input_website.append(line);
                    }
                    br.close();
                    website = String.valueOf(input_website);
                    File mFile_Website_Link = new File(f, "WebLink.txt");
                    br = new BufferedReader(new FileReader(mFile_Website_Link));
                    input_website_link = new StringBuilder();
                    line = "";
                    while ((line = br.readLine()) != null) {
                        input_website_link.append(line);
                    }
                    br.close();
                    websiteLink = String.valueOf(input_website_link);
                }
                // The email text stays local and appears only in the seller block.
                StringBuilder input_email = new StringBuilder();
                File mFile_email = new File(f, "Email.txt");
                br = new BufferedReader(new FileReader(mFile_email));
                line = "";
                while ((line = br.readLine()) != null) {
                    input_email.append(line);
                }
                br.close();
                File mFile_signature = new File(f, "Signature.png");
                FileInputStream instreams = new FileInputStream(mFile_signature);
                Bitmap bmImgs = BitmapFactory.decodeStream(instreams);
                ByteArrayOutputStream streams = new ByteArrayOutputStream();
                // The signature is re-encoded as PNG at its full size, without the scaling used
                // for the logo.
                bmImgs.compress(Bitmap.CompressFormat.PNG, 100, streams);
                byte[] bytes_signature = streams.toByteArray();
                signatureImage = e.h.b.q.N(bytes_signature);
                streams.flush();
                streams.close();
                StringBuilder input_bank_name = new StringBuilder();
                File mFile_bank_name = new File(f, "Bank_Name.txt");
                br = new BufferedReader(new FileReader(mFile_bank_name));
                line = "";
                while ((line = br.readLine()) != null) {
                    input_bank_name.append(line);
                }
                br.close();
                bankName = String.valueOf(input_bank_name);
                StringBuilder input_ifc_code = new StringBuilder();
                File mFile_ifc_code = new File(f, "IFC_CODE.txt");
                br = new BufferedReader(new FileReader(mFile_ifc_code));
                line = "";
                while ((line = br.readLine()) != null) {
                    input_ifc_code.append(line);
                }
                br.close();
                ifcCode = String.valueOf(input_ifc_code);
                StringBuilder input_account = new StringBuilder();
                File mFile_account = new File(f, "Account_No.txt");
                br = new BufferedReader(new FileReader(mFile_account));
                line = "";
                while ((line = br.readLine()) != null) {
                    input_account.append(line);
                }
                br.close();
                accountNo = String.valueOf(input_account);

                mainTable = new e.h.b.w0.e2(2);
                mainTable.N(new float[]{2, 3});
                mainTable.M(100);
                logoImage.T(60, 105);
                mainTable.b(logoImage);
                // gstNumber picks the seller text. With it, the block opens with a blank line and
                // lists the GST number; without it, the block reads Party Type: Unregistered. Both
                // versions end with the email address.
                if (gstNumber != null) {
                    mainTable.a(highlightCell("\n" + input_name.toString() + "\n\nGST Number: " + gstNumber + "\n\nEmail Address: " + input_email.toString()));
                } else {
                    mainTable.a(highlightCell(input_name.toString() + "\n\nParty Type: Unregistered" + "\n\nEmail Address: " + input_email.toString()));
                }

                // Three label and value pairs follow, each label placed immediately before its
                // value.
                mainTable.a(detailCell("Invoice Number."));
                mainTable.a(detailCell(invoiceNumber));
                mainTable.a(detailCell("Bill Date"));
                mainTable.a(detailCell(createDate));
                mainTable.a(detailCell("Invoice Type"));
                mainTable.a(detailCell(invoiceType));
            }

            // Everything from here on runs whether or not the Information folder exists.
            e.h.b.w0.e2 nameTable = new e.h.b.w0.e2(1);
            nameTable.M(100);
            e.h.b.w0.s fd = new e.h.b.w0.s();
            fd.a(new e.h.b.n(3, 20f, 3, e.h.b.e_2.d));
            e.h.b.h0 et = fd.d(personName);
            e.h.b.w0.a2 nameCell = new e.h.b.w0.a2(et);
            nameCell.Q(1);
            nameTable.a(nameCell);
            nameTable.K(10f);
            e.h.b.w0.e2 detail_table = new e.h.b.w0.e2(2);
            detail_table.M(100);
            detail_table.a(headingCell("Phone Number:"));
            detail_table.a(headingCell(partyPhoneNumber));
            detail_table.a(headingCell("Address:"));
            detail_table.a(headingCell(partyAddress));

            // personName is used as a folder name, so the party's GST number is found only under a
            // folder named exactly like the name passed in.
            File file_party = new File(context.getFilesDir(), "Tally/Party/" + personName);

            gstNumberFile = new File(file_party, "Gst_No.txt");

            // Either branch adds one label and one value, so the detail table always ends up with
            // three pairs.
            if (gstNumberFile.exists()) {
                StringBuilder gst_number = new StringBuilder();
                BufferedReader target = new BufferedReader(new FileReader(gstNumberFile));
                String gst = "";
                while ((gst = target.readLine()) != null) {
                    gst_number.append(gst);
                }
                target.close();
                detail_table.a(headingCell("GST Number:"));
                detail_table.a(headingCell(gst_number.toString()));
            } else {
                detail_table.a(headingCell("Party Type:"));
                detail_table.a(headingCell("Unregister"));
            }

            // Each item adds four entries, in the same order as the four headings, read through
            // the BillItemData getters.
            e.h.b.w0.e2 item_table = new e.h.b.w0.e2(4);
            item_table.M(100);
            item_table.N(new float[]{3, 3, 3, 3});
            item_table.K(20f);

            item_table.a(headerCell("Item Name"));
            item_table.a(headerCell("Quantity"));
            item_table.a(headerCell("Rate"));
            item_table.a(headerCell("Value"));

            for (int i = 0; i < items.size(); i++) {
                BillItemData newItem = items.get(i);
                item_table.a(plainCell(newItem.getItemName()));
                item_table.a(plainCell(newItem.getQuantity()));
                item_table.a(plainCell(newItem.getRate()));
                item_table.a(plainCell(newItem.getValue()));
            }

            // Tax rows appear only when both taxType and taxValue are non-null, and each tax row
            // starts with two empty entries. For taxType CGST and taxValue 90, the entries are
            // blank, blank, CGST, 90, then blank, blank, SGST, 90, so taxValue shows twice. Any
            // other taxType gives a single row with its own name and taxValue.
            if (taxType != null && taxValue != null) {
                item_table.a(plainCell(""));
                item_table.a(plainCell(""));

                if (taxType.equals("CGST")) {
                    item_table.a(plainCell("CGST"));
                    item_table.a(plainCell(taxValue));
                    item_table.a(plainCell(""));
                    item_table.a(plainCell(""));
                    item_table.a(plainCell("SGST"));
                } else {
                    item_table.a(plainCell(taxType));
                }

                item_table.a(plainCell(taxValue));

                // totalAmount is shown as a Round Off row only inside the tax branch; when there
                // is no tax, it is ignored.
                if (totalAmount != null) {
                    item_table.a(plainCell(""));
                    item_table.a(plainCell(""));
                    item_table.a(plainCell("Round Off"));
                    item_table.a(plainCell(totalAmount));
                }
            }

            e.h.b.w0.e2 titleTable = new e.h.b.w0.e2(1);
            titleTable.M(100);
            // The amount in words is built from totalValue. For example, 1,234.50 loses its
            // commas, parses to 1234.5, Math.round gives 1235, and that number goes to
            // NumberToWords.toWords. The result sits between INR and Only with no spaces added
            // here, and a non-numeric totalValue throws into the catch below.
            titleTable.a(titleCell("INR" + NumberToWords.toWords(Long.parseLong(String.valueOf(Math.round(Double.parseDouble(totalValue.replaceAll(",", "")))))) + "Only"));
            titleTable.a(titleCell("Narration"));
            titleTable.a(titleCell(" * Download (Daily Tally) to make your Business Easy"));
            // The title table is wrapped into one cell and added to the item table after the item
            // and tax rows.
            e.h.b.w0.a2 nestedItem = new e.h.b.w0.a2(titleTable);
            nestedItem.P(3);
            nestedItem.R(1);
            item_table.a(nestedItem);

            e.h.b.w0.e2 totalTable = new e.h.b.w0.e2(1);
            totalTable.M(100);

            totalTable.a(totalLabelCell("Total Value"));
            // %,.2f formats with grouping and two decimals in the default locale, so 1234.5
            // becomes 1,234.50 where the locale uses commas and periods.
            totalTable.a(totalValueCell(String.format("%,.2f", Double.parseDouble(totalValue.replaceAll(",", "")))));

            e.h.b.w0.a2 nestedCell = new e.h.b.w0.a2(totalTable);
            nestedCell.P(3);
            item_table.a(nestedCell);

            e.h.b.w0.e2 signatureTable = new e.h.b.w0.e2(3);
            signatureTable.M(60);
            signatureTable.N(new float[]{1, 4, 5});
            signatureTable.J(0);

            // The icon is drawn from a drawable resource into an ARGB_8888 bitmap of its intrinsic
            // size and encoded as PNG bytes. The same steps repeat below for the location, phone
            // and website icons.
            Drawable data = androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.pay, context.getTheme());
            // A drawable without an intrinsic size reports -1, and createBitmap then throws, which
            // ends in the catch like any other failure.
            Bitmap bitmap = Bitmap.createBitmap(data.getIntrinsicWidth(), data.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            data.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            data.draw(canvas);
            ByteArrayOutputStream stream_pay_logo = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream_pay_logo);
            byte[] final_pay_logo = stream_pay_logo.toByteArray();
            e.h.b.q img = e.h.b.q.N(final_pay_logo);
            stream_pay_logo.flush();
            stream_pay_logo.close();
            img.V(1);

            // Each row added to this table has three entries: an icon, a label and a value.
            signatureTable.b(img);
            signatureTable.a(smallCell("Bank Name:\nAccount No.:\nIFC Code: "));
            // The bank values are joined with line breaks in the same order as the three labels in
            // the previous entry, so each value sits on the same line number as its label.
            signatureTable.a(smallCell(bankName + "\n" + accountNo + "\n" + ifcCode));

            Drawable locateLogo = androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.location, context.getTheme());
            Bitmap bitmap_locate_logo = Bitmap.createBitmap(locateLogo.getIntrinsicWidth(), locateLogo.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas_locate_logo = new Canvas(bitmap_locate_logo);
            locateLogo.setBounds(0, 0, canvas_locate_logo.getWidth(), canvas_locate_logo.getHeight());
            locateLogo.draw(canvas_locate_logo);
            ByteArrayOutputStream stream_locate_logo = new ByteArrayOutputStream();
            bitmap_locate_logo.compress(Bitmap.CompressFormat.PNG, 100, stream_locate_logo);
            byte[] final_locate_logo = stream_locate_logo.toByteArray();
            e.h.b.q img_locate_logo = e.h.b.q.N(final_locate_logo);
            stream_locate_logo.flush();
            stream_locate_logo.close();
            signatureTable.b(img_locate_logo);
            signatureTable.a(smallCell("Address:"));
            signatureTable.a(smallCell(address));

            Drawable phoneLogo = androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.phone, context.getTheme());
            Bitmap bitmapPho = Bitmap.createBitmap(phoneLogo.getIntrinsicWidth(), phoneLogo.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvasPho = new Canvas(bitmapPho);
            phoneLogo.setBounds(0, 0, canvasPho.getWidth(), canvasPho.getHeight());
            phoneLogo.draw(canvasPho);
            ByteArrayOutputStream streamPho = new ByteArrayOutputStream();
            bitmapPho.compress(Bitmap.CompressFormat.PNG, 100, streamPho);
            byte[] final_bytePho = streamPho.toByteArray();
            e.h.b.q imgPho = e.h.b.q.N(final_bytePho);
            streamPho.flush();
            streamPho.close();
            signatureTable.b(imgPho);
            signatureTable.a(smallCell("Phone No:"));
            signatureTable.a(smallCell(phone));
            // The website row appears only while website is non-null, and that value can also come
            // from an earlier call on this instance.
            if (website != null) {
                Drawable webLogo = androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.language, context.getTheme());
                Bitmap bitmap_web = Bitmap.createBitmap(webLogo.getIntrinsicWidth(), webLogo.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvasWeb = new Canvas(bitmap_web);
                webLogo.setBounds(0, 0, canvasWeb.getWidth(), canvasWeb.getHeight());
                webLogo.draw(canvasWeb);
                ByteArrayOutputStream streamWeb = new ByteArrayOutputStream();
                bitmap_web.compress(Bitmap.CompressFormat.PNG, 100, streamWeb);
                byte[] final_web = streamWeb.toByteArray();
                e.h.b.q img_web = e.h.b.q.N(final_web);
                streamWeb.flush();
                streamWeb.close();
                signatureTable.b(img_web);
                signatureTable.a(smallCell("Website Link:"));
                signatureTable.a(linkCell(website, websiteLink));
            }

            // The heading text comes before the signature image read from Signature.png.
            e.h.b.w0.e2 tableSignatory = new e.h.b.w0.e2(1);
            tableSignatory.J(2);
            tableSignatory.M(40);
            tableSignatory.a(highlightCell("Authorised Signatory"));
            tableSignatory.b(signatureImage);

            e.h.b.w0.e2 tableNote = new e.h.b.w0.e2(1);
            tableNote.M(100);
            tableNote.a(noteCell(""));
            tableNote.a(noteCell("This is Daily Tally generated Automatic Ledger"));
            tableNote.a(downloadLinkCell());

            // document.b() is called before any table is added, and the tables are then added in
            // this order; mainTable is skipped while it is null.
            document.b();
            if (mainTable != null) document.a(mainTable);
            document.a(nameTable);
            document.a(detail_table);
            document.a(item_table);
            document.a(signatureTable);
            document.a(tableSignatory);
            document.a(tableNote);
            // The document is closed before the output stream it was given.
            document.close();
            file.close();
        } catch (Exception e) {
            e.printStackTrace();
            new File(file_name).delete();
            throw new IOException(e);
        }
    }
}
