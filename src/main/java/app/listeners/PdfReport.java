/*
 * Builds a ledger document for one party from e.h.b library objects and writes it to the path
 * passed to generatePdf. The static factories each create a fresh s, set a font on it, wrap the
 * text it returns in an a2 and apply fixed settings, so they share no state. generatePdf opens the
 * output stream and reads the business profile from text and image files under Tally/Information
 * in the app's files directory into instance fields. It then reads the party's GST file, assembles
 * e2 objects for the header, party details, one run per LedgerEntry, balances, contact details and
 * signature, and adds them to the j_2 in a fixed order. A toast reports success; any exception is
 * printed and stops the method.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.lorlaria.tallydose.R;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStream;
import java.util.List;

import e.h.b.g0;
import e.h.b.g_2;
import e.h.b.h0;
import e.h.b.j_2;
import e.h.b.n;
import e.h.b.o;
import e.h.b.w0.a2;
import e.h.b.w0.d3;
import e.h.b.w0.e2;
import e.h.b.w0.s;

/**
 * Holds the context used for files, resources and the toast, plus the entries to list; the static
 * factories below need neither and can be called without an instance.
 */
public class PdfReport {

    /**
     * Supplies getFilesDir for both the profile and party directories, the drawables, the
     * localized type labels and the toast.
     */
    public final Context context;
    /**
     * Read by index in generatePdf; each entry becomes one run of values after the six headings,
     * numbered from 1.
     */
    public final List<LedgerEntry> transactions;

    public PdfReport(Context context, List<LedgerEntry> transactions) {
        this.context = context;
        this.transactions = transactions;
    }

    /**
     * Builds one g_2 with a fixed text and a fixed target string passed to g, inside an h0 built
     * with 16f, wrapped in an a2. The construction matches createLinkText except that this one
     * also sets u to e_2.b.
     */
    public static a2 createDownloadLink() {

        h0 paragraph = new h0(16f);
        n f = new n
                (2, 15, 4, e.h.b.e_2.g);

        g_2 chunk = new g_2("Download Now: Click Here", f);

        chunk.g("https://play.google.com/store/apps/details?id=com.lorlaria.tallydose");

        paragraph.add(chunk);

        a2 cell = new a2(paragraph);

        cell.u = e.h.b.e_2.b;
        cell.H.g = 1;
        cell.v = 0;

        return cell;
    }

    /**
     * Same construction as createDownloadLink, but the caller supplies both the shown text and the
     * string passed to g; generatePdf passes the website name as text and the WebLink.txt content
     * as value.
     */
    public static a2 createLinkText(String text, String value) {

        h0 paragraph = new h0(16f);
        n f = new n
                (2, 15, 4, e.h.b.e_2.g);

        g_2 chunk = new g_2(text, f);

        chunk.g(value);

        paragraph.add(chunk);

        a2 cell = new a2(paragraph);

        cell.H.g = 1;
        cell.v = 0;

        return cell;
    }

    /**
     * With non-null text, the s carrying the Helvetica 10 font builds the h0 that the a2 wraps;
     * with null, an a2 over an empty g0 is returned instead, which lets balance rows leave a
     * position blank. Uses e_2.e_4, the same value as createOutflowCell and the Debit heading.
     */
    public static a2 createRedAmountCell(String text) {

        s db = new s();

        n f = o.a("Helvetica", 10);
        f.s = e.h.b.e_2.e_4;
        db.a(f);

        a2 cell;
        if (text != null) {
            h0 paragraph1 = db.d(text);
            cell = new a2(paragraph1);
        } else {
            cell = new a2(new g0(""));
        }

        cell.z(0);
        cell.C(0);
        cell.H.g = 1;
        cell.R(5);

        return cell;
    }

    /**
     * Identical to createRedAmountCell except the font's s is e_2.g, the value shared with
     * createInflowCell and the Credit heading; null text again yields an a2 over an empty g0.
     */
    public static a2 createGreenAmountCell(String text) {

        s db = new s();

        n f = o.a("Helvetica", 10);
        f.s = e.h.b.e_2.g;
        db.a(f);

        a2 cell;
        if (text != null) {
            h0 paragraph1 = db.d(text);
            cell = new a2(paragraph1);
        } else {
            cell = new a2(new g0(""));
        }

        cell.z(0);
        cell.C(0);
        cell.H.g = 1;
        cell.R(5);

        return cell;
    }

    /**
     * Picks the font's s from the text: exactly "Credit" gives e_2.g, exactly "Debit" gives
     * e_2.e_4, and anything else, such as "Index" or "Type", gives e_2.d. The text must be
     * non-null because equals is called on it, and the match is case-sensitive, so "credit" falls
     * to the last branch.
     */
    public static a2 createTransactionTypeCell(String text) {

        s db = new s();

        n factBold = o.a("Times-BoldItalic", 11);

        if (text.equals("Credit")) {
            factBold.s = e.h.b.e_2.g;
        } else if (text.equals("Debit")) {
            factBold.s = e.h.b.e_2.e_4;
        } else {
            factBold.s = e.h.b.e_2.d;
        }

        db.a(factBold);
        h0 paragraph1 = db.d(text);

        a2 cell = new a2(paragraph1);
        cell.H.g = 1;
        cell.R(5);

        return cell;
    }

    /**
     * Unlike the green amount factory, text goes straight to db.d with no null check; generatePdf
     * passes "" rather than null for the empty position.
     */
    public static a2 createInflowCell(String text) {

        s db = new s();

        n f = o.a("Helvetica", 10);
        f.s = e.h.b.e_2.g;
        db.a(f);

        h0 paragraph1 = db.d(text);

        a2 cell = new a2(paragraph1);
        cell.H.g = 1;
        cell.R(5);
        cell.y(0f);
        cell.C(0f);

        return cell;
    }

    /**
     * Mirror of createInflowCell using e_2.e_4; it serves the Payment and Sell labels and their
     * amounts.
     */
    public static a2 createOutflowCell(String text) {

        s db = new s();

        n f = o.a("Helvetica", 10);
        f.s = e.h.b.e_2.e_4;
        db.a(f);

        h0 paragraph1 = db.d(text);

        a2 cell = new a2(paragraph1);
        cell.H.g = 1;
        cell.R(5);
        cell.y(0f);
        cell.C(0f);

        return cell;
    }

    /**
     * Uses e_2.d and sets only v, leaving out the settings that the body factories apply.
     */
    public static a2 createFooterCell(String text) {
        s db = new s();

        n f = o.a("Helvetica", 10);
        f.s = e.h.b.e_2.d;
        db.a(f);

        h0 paragraph1 = db.d(text);
        a2 cell = new a2(paragraph1);
        cell.v = 0;
        return cell;
    }

    /**
     * Setup matches createInflowCell except that the font's s is e_2.d; it serves each entry's
     * index, date and bill number.
     */
    public static a2 createBodyCell(String text) {

        s db = new s();

        n f = o.a("Helvetica", 10);
        f.s = e.h.b.e_2.d;
        db.a(f);

        h0 paragraph1 = db.d(text);

        a2 cell = new a2(paragraph1);
        cell.H.g = 1;
        cell.R(5);
        cell.y(0f);
        cell.C(0f);

        return cell;
    }

    /**
     * Builds its font directly with new n rather than o.a, and sets field C to e_2.f; it serves
     * the business block in the header and the signature caption.
     */
    public static a2 createHighlightedCell(String text) {

        s db = new s();

        n f = new n(3, 15, 1, e.h.b.e_2.d);
        db.a(f);

        h0 paragraph1 = db.d(text);

        a2 cell = new a2(paragraph1);
        cell.H.g = 1;
        cell.C = e.h.b.e_2.f;
        return cell;
    }

    /**
     * Same pattern with e_2.c; generatePdf first passes a single space, giving an empty first
     * value, and then the note text.
     */
    public static a2 createNoteCell(String string) {
        s db = new s();

        n f = o.a("Helvetica", 10);
        f.s = e.h.b.e_2.c;
        db.a(f);

        h0 paragraph1 = db.d(string);

        a2 cell = new a2(paragraph1);
        cell.H.g = 1;
        cell.v = 0;

        return cell;
    }

    /**
     * Helvetica 13 with no color set; multi-line values rely on "\n" inside one string, so bank
     * name, account number and code stack in a single a2.
     */
    public static a2 createSmallCell(String text) {
        s db = new s();
        n f = o.a("Helvetica", 13);
        db.a(f);

        h0 paragraph1 = db.d(text);

        a2 cell = new a2(paragraph1);
        cell.H.g = 1;
        cell.S(1);
        cell.v = 0;

        return cell;
    }

    /**
     * Helvetica 16; generatePdf calls it in label/value pairs to fill customerTable.
     */
    public static a2 createPartyCell(String string) {
        s db = new s();
        n f = o.a("Helvetica", 16);
        db.a(f);

        h0 paragraph1 = db.d(string);

        a2 cell = new a2(paragraph1);
        cell.H.g = 1;
        cell.R(2);
        cell.S(0);
        cell.v = 15;
        cell.C = e.h.b.e_2.f;
        return cell;
    }

    /**
     * Helvetica 10 without setting s; it makes the first of the three values in each balance row.
     */
    public static a2 createLabelCell(String string) {
        s db = new s();
        n f = o.a("Helvetica", 10);
        db.a(f);

        h0 paragraph1 = db.d(string);

        a2 cell = new a2(paragraph1);
        cell.B(0f);
        cell.C(0f);
        cell.R(5);

        return cell;
    }

    /**
     * Assigned only inside the Tally/Information branch of generatePdf; when that directory is
     * absent it keeps whatever an earlier call stored (null on a new instance) and is still added
     * first to the document.
     */
    public e2 headerTable;

    /**
     * Set only when GST.txt exists and never cleared, so a later call on the same instance without
     * the file keeps the old value and still takes the GST branch of the header.
     */
    public String gstNumber;
    /**
     * Decoded from Signature.png inside the profile branch and added as the last value of
     * signatureTable.
     */
    public e.h.b.q signatureImage;
    /**
     * Built from the scaled Image.jpg; the q.N result is passed to T(60, 105) before it is added
     * to headerTable.
     */
    public e.h.b.q logoImage;
    /**
     * Non-null only after Website.txt has been read; generatePdf uses this to decide whether to
     * add the website row, with webLink as its target.
     */
    public String website;
    public String webLink;
    public String bankName;
    public String accountNo;
    public String ifcCode;
    /**
     * Business address from Address.txt, used in detailsTable; inside generatePdf the address
     * parameter, which holds the party's address, shadows it, so the code reaches it only as
     * this.address.
     */
    public String address;
    public String phone;
    public File gstFile;
    /**
     * Points at Gst_No.txt in the party's own directory and is reassigned on each call.
     */
    public File gstNoFile;

    /**
     * loc is the output path; name selects the directory Tally/Party/<name> and is the title text;
     * number and address fill customerTable. tallyType "Cr" puts openingBal in the credit position
     * and any other value in the debit one, and closingCredit must be the literal text "null" to
     * select closingDebit. tallyType and closingCredit must be non-null, since equals is called on
     * them.
     */
    public void generatePdf(String loc, String name, String number, String address, String tallyType, String openingBal, String totalCredit, String totalDebit, String closingCredit, String closingDebit) {
        try {

            // Opened before anything else, so the file at loc is created or truncated even if a
            // later step throws; it is closed only on the success path, after document.close().
            OutputStream outputStream = new FileOutputStream(new File(loc));

            j_2 document = new j_2();

            d3.L(document, outputStream);

            String tallyLocationInfo = "Tally/Information";
            // All business profile files come from this directory; if it does not exist, the whole
            // header and profile block is skipped and the fields keep their previous values.
            File tallyDir = new File(context.getFilesDir(), tallyLocationInfo);

            // Image.jpg, Name.txt, Address.txt, Number.txt, Email.txt, Signature.png,
            // Bank_Name.txt, IFC_CODE.txt and Account_No.txt must all exist here, or a
            // FileNotFoundException jumps to the catch. GST.txt and Website.txt are optional, but
            // WebLink.txt becomes required once Website.txt exists.
            if (tallyDir.exists()) {
                File imageFile = new File(tallyDir, "Image.jpg");
                Bitmap imageBitmap = BitmapFactory.decodeStream(new FileInputStream(imageFile));

                Matrix matrix = new Matrix();
                // Scales the logo to 100 by 60 pixels whatever its aspect ratio: a 500x300 image
                // gets factors 0.2 and 0.2, a 400x400 image gets 0.25 and 0.15, and both end at
                // 100x60. An undecodable file makes decodeStream return null, so getWidth throws
                // and control reaches the catch.
                matrix.postScale((float) 100 / imageBitmap.getWidth(), (float) 60 / imageBitmap.getHeight());
                // A rotation of zero degrees leaves the matrix unchanged.
                matrix.postRotate(0);

                // createBitmap with the matrix and filtering on produces the scaled copy, which is
                // re-encoded as PNG at quality 100, so q.N receives PNG bytes rather than the
                // original JPEG.
                Bitmap bmImg2 = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bmImg2.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();

                logoImage = e.h.b.q.N(byteArray);

                stream.flush();
                stream.close();

                File nameFile = new File(tallyDir, "Name.txt");
                BufferedReader br = new BufferedReader(new FileReader(nameFile));
                StringBuilder nameBuilder = new StringBuilder();
                String line;
                // Lines are appended without separators, so a file holding "Line one" and "Line
                // two" becomes "Line oneLine two"; every text file read below behaves the same
                // way.
                while ((line = br.readLine()) != null) {
                    nameBuilder.append(line);
                }
                br.close();

                File addressFile = new File(tallyDir, "Address.txt");
                br = new BufferedReader(new FileReader(addressFile));
                StringBuilder addressBuilder = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    addressBuilder.append(line);
                }
                br.close();
                this.address = String.valueOf(addressBuilder);

                File numberFile = new File(tallyDir, "Number.txt");
                br = new BufferedReader(new FileReader(numberFile));
                StringBuilder numberBuilder = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    numberBuilder.append(line);
                }
                br.close();
                this.phone = String.valueOf(numberBuilder);

                // Assigned to the field before the existence check, so after this branch runs it
                // holds this path whether or not gstNumber gets set.
                gstFile = new File(tallyDir, "GST.txt");
                if (gstFile.exists()) {
                    br = new BufferedReader(new FileReader(gstFile));
                    StringBuilder GSTBuilder = new StringBuilder();
                    while ((line = br.readLine()) != null) {
                        GSTBuilder.append(line);
                    }
                    br.close();
                    this.gstNumber = GSTBuilder.toString();
                }

                File websiteFile = new File(tallyDir, "Website.txt");
                if (websiteFile.exists()) {
                    br = new BufferedReader(new FileReader(websiteFile));
                    StringBuilder website = new StringBuilder();
                    while ((line = br.readLine()) != null) {
                        website.append(line);
                    }
                    br.close();
                    this.website = String.valueOf(website);

                    // Read only inside the Website.txt branch, so webLink is set together with
                    // website.
                    File webLinkFile = new File(tallyDir, "WebLink.txt");
                    br = new BufferedReader(new FileReader(webLinkFile));
                    StringBuilder webLink = new StringBuilder();
                    while ((line = br.readLine()) != null) {
                        webLink.append(line);
                    }
                    br.close();
                    this.webLink = String.valueOf(webLink);
                }

                // The email is kept only in a local and appears once, in the header text.
                File emailFile = new File(tallyDir, "Email.txt");
                br = new BufferedReader(new FileReader(emailFile));
                StringBuilder emailBuilder = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    emailBuilder.append(line);
                }
                br.close();

                // The signature is decoded and re-encoded as PNG at quality 100 without scaling,
                // unlike the logo.
                File imageSignature = new File(tallyDir, "Signature.png");
                Bitmap signatureBitmap = BitmapFactory.decodeStream(new FileInputStream(imageSignature));

                stream = new ByteArrayOutputStream();
                signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] signatureBitmapBytes = stream.toByteArray();

                signatureImage = e.h.b.q.N(signatureBitmapBytes);

                stream.flush();
                stream.close();

                File bankNameFile = new File(tallyDir, "Bank_Name.txt");
                br = new BufferedReader(new FileReader(bankNameFile));
                StringBuilder bankName = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    bankName.append(line);
                }
                br.close();
                this.bankName = String.valueOf(bankName);

                File ifcCodeFile = new File(tallyDir, "IFC_CODE.txt");
                br = new BufferedReader(new FileReader(ifcCodeFile));
                StringBuilder ifcCode = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    ifcCode.append(line);
                }
                br.close();
                this.ifcCode = String.valueOf(ifcCode);

                File accountNoFile = new File(tallyDir, "Account_No.txt");
                br = new BufferedReader(new FileReader(accountNoFile));
                StringBuilder accountNo = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    accountNo.append(line);
                }
                br.close();
                this.accountNo = String.valueOf(accountNo);

                // The two-element array passed to N matches the 2 given to the constructor;
                // parentTable (6) and detailsTable (3) keep the same pairing.
                headerTable = new e2(2);//creating a pdf table
                headerTable.N(new float[]{2, 3});
                headerTable.M(100);

                logoImage.T(60, 105);
                // The logo is added through b and the text block through a, so the logo comes
                // before the business details.
                headerTable.b(logoImage);

                // With a GST number the text starts with a blank line and shows "GST Number:";
                // without one the name starts at once and "Party Type: Unregistered" is shown.
                if (gstNumber != null) {
                    headerTable.a(createHighlightedCell("\n" + nameBuilder.toString() +
                            "\n\nGST Number: " + gstNumber + "\n\n" + "Email Address: " + emailBuilder.toString()));
                } else {
                    headerTable.a(createHighlightedCell(nameBuilder.toString() +
                            "\n\nParty Type: Unregistered" + "\n\n" + "Email Address: " + emailBuilder.toString()));
                }

            }

            //creating name table
            e2 nameTable = new e2(1);
            nameTable.M(100);

            // The title font is set on a fresh s before d(name) builds the h0, so name appears
            // exactly as passed.
            s db = new s();
            n f = new n
                    (3, 20, 3, e.h.b.e_2.d);
            db.a(f);

            h0 paragraph = db.d(name);

            a2 cell = new a2(paragraph);
            cell.Q(1);
            nameTable.a(cell);
            nameTable.K(10);

            // creating customer name and number table
            e2 customerTable = new e2(2);
            customerTable.M(100);

            customerTable.a(createPartyCell("Phone Number:"));
            customerTable.a(createPartyCell(number));
            customerTable.a(createPartyCell("Address:"));
            // This is the address parameter, not this.address, so these values show the party's
            // address.
            customerTable.a(createPartyCell(address));

            // name is used as a directory name under Tally/Party, so a name containing "/" points
            // into a subdirectory.
            File tallyDir1 = new File(context.getFilesDir(), "Tally/Party/" + name);
            gstNoFile = new File(tallyDir1, "Gst_No.txt");
            // Shown when the party has no Gst_No.txt; the label before it then reads "Party Type:"
            // instead of "GST Number:".
            String partyGST = "Unregister";
            if (gstNoFile.exists()) {

                BufferedReader br = new BufferedReader(new FileReader(gstNoFile));
                StringBuilder GSTBuilder = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    GSTBuilder.append(line);
                }
                br.close();
                customerTable.a(createPartyCell("GST Number:"));
                partyGST = GSTBuilder.toString();
            } else {
                customerTable.a(createPartyCell("Party Type:"));
            }
            // Added after whichever label either branch chose, so customerTable always receives
            // six values: three label/value pairs.
            customerTable.a(createPartyCell(partyGST));

            // creating parent table
            e2 parentTable = new e2(6);
            // The six widths 1, 2, 1, 3, 3, 3 follow the six headings below: Index, Date, Bill
            // No., Type, Credit, Debit.
            parentTable.M(100);
            parentTable.N(new float[]{1, 2, 1, 3, 3, 3});

            parentTable.K(20);

            //customer pdf table
            parentTable.a(createTransactionTypeCell("Index"));
            // All six headings go through createTransactionTypeCell, so only Credit and Debit get
            // their own color values and the rest use e_2.d.
            parentTable.a(createTransactionTypeCell("Date"));
            parentTable.a(createTransactionTypeCell("Bill No."));
            parentTable.a(createTransactionTypeCell("Type"));
            parentTable.a(createTransactionTypeCell("Credit"));
            parentTable.a(createTransactionTypeCell("Debit"));

            // An entry of a recognized type adds six values in heading order: index from 1, date,
            // bill number, type label, and then its amount under Credit for Purchase or Receive,
            // or under Debit for Payment or Sell, with "" in the other position.
            for (int i = 0; i < transactions.size(); i++) {
                LedgerEntry transaction = transactions.get(i);
                // String.valueOf turns a null type into the text "null", which matches no list
                // below.
                String type = String.valueOf(transaction.getType());
                // type is FinalView's label in the app's language: map it to the English word the lists below check.
                type = type.equals(context.getString(R.string.sell)) ? "Sell" : type.equals(context.getString(R.string.purc)) ? "Purchase"
                        : type.equals(context.getString(R.string.recive)) ? "Receive" : type.equals(context.getString(R.string.paym)) ? "Payment" : type;

                // i + 1 makes the first entry show 1.
                parentTable.a(createBodyCell(String.valueOf(i + 1)));//transaction index
                parentTable.a(createBodyCell(String.valueOf(transaction.getDate()))); //transaction date
                parentTable.a(createBodyCell(String.valueOf(transaction.getBillNo())));//transaction bill no.
                // Each list accepts Hindi and Gujarati literals as well as the English word, so a
                // label left untranslated by the mapping above still matches. The single |
                // evaluates every equals call but gives the same result as ||.
                if (type.equals("खरीद") | type.equals("ખરીદી") | type.equals("Purchase")) {
                    parentTable.a(createInflowCell("Purchase"));
                } else if (type.equals("प्राप्त") | type.equals("મેળવવું") | type.equals("Receive")) {
                    parentTable.a(createInflowCell("Receive"));
                } else if (type.equals("भुगतान") | type.equals("ચુકવણી") | type.equals("Payment")) {
                    parentTable.a(createOutflowCell("Payment"));
                } else if (type.equals("बेचना") | type.equals("વેચાણ કરવું") | type.equals("Sell")) {
                    parentTable.a(createOutflowCell("Sell"));
                }

                // A type that matches no list gets neither a type label nor amounts, so that entry
                // adds only its first three values.
                if (!(type.isEmpty())) {
                    if ((type.equals("Receive") | type.equals("प्राप्त") | type.equals("Purchase") | type.equals("खरीद")) | type.equals("ખરીદી") | type.equals("મેળવવું")) {
                        // Purchase and Receive put the amount in the fifth position (Credit) and
                        // "" in the sixth, both through the inflow factory; a Receive of 500 shows
                        // 500 under Credit.
                        parentTable.a(createInflowCell(transaction.getAmount()));
                        parentTable.a(createInflowCell(""));
                    } else if (type.equals("Payment") | type.equals("भुगतान") | type.equals("Sell") | type.equals("बेचना") | type.equals("ચુકવણી") | type.equals("વેચાણ કરવું")) {
                        // Payment and Sell put "" under Credit and the amount under Debit, both
                        // through the outflow factory.
                        parentTable.a(createOutflowCell(""));
                        parentTable.a(createOutflowCell(transaction.getAmount()));
                    }
                }
            }

            // The two footer values go into footerText, which is wrapped in cellSt and added to
            // parentTable after the last entry.
            e2 footerText = new e2(1);
            footerText.M(100);

            footerText.a(createFooterCell(""));
            footerText.a(createFooterCell(" * Download (Daily Tally) to make your Business Easy"));
            a2 cellSt = new a2(footerText);
            cellSt.P(3);
            cellSt.R(1);
            parentTable.a(cellSt);

            // balance cell
            e2 balTable = new e2(3);
            balTable.M(100);

            // Each balance row has three values: label, credit amount, debit amount.
            balTable.a(createLabelCell("Opening Bal."));
            // For "Cr" the opening balance takes the second position and the third is an empty g0;
            // otherwise the second is empty and the amount takes the third. With tallyType "Dr"
            // and openingBal "1200" the row reads Opening Bal., blank, 1200.
            if (tallyType.equals("Cr")) {
                balTable.a(createGreenAmountCell(openingBal));
                balTable.a(createGreenAmountCell(null));
            } else {
                balTable.a(createRedAmountCell(null));
                balTable.a(createRedAmountCell(openingBal));
            }

            balTable.a(createLabelCell("Current Total"));
            balTable.a(createGreenAmountCell(totalCredit));
            balTable.a(createRedAmountCell(totalDebit));

            balTable.a(createLabelCell("Closing Bal."));

            // The check is against the four-letter text "null", not a null reference.
            // closingCredit "null" with closingDebit "300" gives Closing Bal., blank, 300, while
            // closingCredit "450" puts 450 in the second position and ignores closingDebit.
            if (!closingCredit.equals("null")) {
                balTable.a(createGreenAmountCell(closingCredit));
                balTable.a(createGreenAmountCell(null));
            } else {
                balTable.a(createRedAmountCell(null));
                balTable.a(createRedAmountCell(closingDebit));
            }
            // Reuses the cellSt variable, whose first object is already in parentTable, for a new
            // a2 wrapping balTable.
            cellSt = new a2(balTable);
            cellSt.P(3);

            parentTable.a(cellSt);

            // Built here but added to the document last, after the signature.
            e2 summaryTable = new e2(1);
            summaryTable.M(100);

            summaryTable.a(createNoteCell(" "));
            summaryTable.a(createNoteCell("This is Daily Tally generated Automatic Ledger"));
            summaryTable.a(createDownloadLink());

            // contact and other details table
            e2 detailsTable = new e2(3);
            // Each row holds three values (icon, label, value), repeated for the pay, location and
            // phone icons and, when a website is known, the language icon.
            detailsTable.M(60);
            detailsTable.N(new float[]{1, 4, 5});

            detailsTable.J(0);

            //pay table
            Drawable img = ResourcesCompat.getDrawable(context.getResources(), R.drawable.pay, context.getTheme());

            // Draws the drawable into an ARGB_8888 bitmap of its intrinsic size; a drawable with
            // no intrinsic size reports -1, which makes createBitmap throw and ends in the catch.
            Bitmap bitmap = Bitmap.createBitmap(img.getIntrinsicWidth(), img.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // The bounds equal the canvas size, so the drawable fills the whole bitmap when drawn.
            img.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            img.draw(canvas);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] img2 = stream.toByteArray();

            // q.N receives the PNG bytes of the drawn bitmap; the same draw, compress and N
            // sequence repeats for the location, phone and language icons.
            e.h.b.q tmp = e.h.b.q.N(img2);

            stream.flush();
            stream.close();
            tmp.V(1);
            detailsTable.b(tmp);
            detailsTable.a(createSmallCell("Bank Name:\n" + "Account No.:\n" + "IFC Code: "));
            // These values come from the fields set in the profile branch; if that branch never
            // ran, string concatenation renders each null field as "null".
            detailsTable.a(createSmallCell(bankName + "\n" + accountNo + "\n" + ifcCode));

            //location cell
            img = ResourcesCompat.getDrawable(context.getResources(), R.drawable.location, context.getTheme());

            bitmap = Bitmap.createBitmap(img.getIntrinsicWidth(), img.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);

            img.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            img.draw(canvas);

            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            img2 = stream.toByteArray();

            tmp = e.h.b.q.N(img2);

            stream.flush();
            stream.close();

            detailsTable.b(tmp);
            detailsTable.a(createSmallCell("Address:"));
            // this.address is the business address from Address.txt, not the party address passed
            // in.
            detailsTable.a(createSmallCell(this.address));

            //phone cell
            img = ResourcesCompat.getDrawable(context.getResources(), R.drawable.phone, context.getTheme());

            bitmap = Bitmap.createBitmap(img.getIntrinsicWidth(), img.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);

            img.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            img.draw(canvas);

            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            img2 = stream.toByteArray();

            tmp = e.h.b.q.N(img2);

            stream.flush();
            stream.close();

            detailsTable.b(tmp);
            detailsTable.a(createSmallCell("Phone No:"));
            detailsTable.a(createSmallCell(phone));


            // The website row is added only when Website.txt was read, in this call or an earlier
            // one on the same instance.
            if (website != null) {
                //website cell
                img = ResourcesCompat.getDrawable(context.getResources(), R.drawable.language, context.getTheme());

                bitmap = Bitmap.createBitmap(img.getIntrinsicWidth(), img.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);

                img.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                img.draw(canvas);

                stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                img2 = stream.toByteArray();

                tmp = e.h.b.q.N(img2);

                stream.flush();
                stream.close();

                detailsTable.b(tmp);
                detailsTable.a(createSmallCell("Website Link:"));
                detailsTable.a(createLinkText(website, webLink));
            }

            // signature table
            e2 signatureTable = new e2(1);
            // Holds the caption first and the signature image second.
            signatureTable.J(2);
            signatureTable.M(40);
            signatureTable.a(createHighlightedCell("Authorised Signatory"));
            signatureTable.b(signatureImage);

            // adding all table to document
            document.b();
            // The order of these calls sets the order in the output: header, title, party details,
            // entries with footer and balances, contact details, signature, then summary.
            document.a(headerTable);
            document.a(nameTable);
            document.a(customerTable);
            document.a(parentTable);
            document.a(detailsTable);
            document.a(signatureTable);
            document.a(summaryTable);
            // Closed before outputStream, and the toast follows only when every earlier step has
            // succeeded.
            document.close();
            outputStream.close();

            Toast.makeText(context, "Pdf created successfully..", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            // Any exception, including missing files and NullPointerExceptions, is only printed;
            // the caller gets no signal and no toast appears.
            e.printStackTrace();
        }
    }
}
