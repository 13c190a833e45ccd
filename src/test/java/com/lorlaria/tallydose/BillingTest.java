/*
 * Drives the bill screens end to end under Robolectric against real files in the app's files
 * directory. setUp writes a party, a business profile with images and one stock item. Each test
 * then opens the bill tab of Start or a saved bill in Bill_Editing, acts through clicks, focus and
 * text, flushes the main looper and asserts on widgets, toasts and the text files the app writes.
 * Dialogs are answered through the latest shown AlertDialog. Reopened bills come either from a
 * folder written by hand or from a tap on the ledger row.
 */
package com.lorlaria.tallydose;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;

import app.listeners.BillFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.nio.file.Files;

/** Bills: tab 2 (make, save, GST, round-off, note), Bill_Editing (edit, delete, invoice PDF, share). */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    Application app;
    File files;

    /**
     * Runs every task queued on the main looper, so the work the app posted has finished before
     * the next step reads the screen or the files.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * The most recently shown dialog; press and the assertions rely on each step leaving the
     * dialog of interest as the latest one.
     */
    static AlertDialog dialog() { return (AlertDialog) ShadowDialog.getLatestDialog(); }

    /**
     * Clicks a button of the latest dialog, such as DialogInterface.BUTTON_POSITIVE, then idles so
     * the effects of its listener land before the caller continues.
     */
    static void press(int which) {
        dialog().getButton(which).performClick();
        idle();
    }

    /**
     * Returns the whole file as one string with newlines kept, so assertions can check the
     * trailing newline of multi-line files such as Quantity.txt.
     */
    static String read(File f) throws Exception { return new String(Files.readAllBytes(f.toPath())); }

    /**
     * Arguments alternate file name and content, so an even count is required and an odd one
     * throws on the last name. Folders are created as needed, and existing files are overwritten
     * rather than appended to.
     */
    void write(String dir, String... nameValue) throws Exception {
        File d = new File(files, dir);
        d.mkdirs();
        for (int i = 0; i < nameValue.length; i += 2)
            try (FileWriter w = new FileWriter(new File(d, nameValue[i]))) { w.write(nameValue[i + 1]); }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        files = app.getFilesDir();
        // commit() rather than apply(), so the preference is on disk before any activity is built.
        app.getSharedPreferences("Invoice", 0).edit().putBoolean("Invoice", true).commit();
        // The only party folder, so it is item 0 when billTab picks from the party list.
        write("Tally/Party/Ram", "Name.txt", "Ram", "Phone_No.txt", "98765", "Address.txt", "Main Road");
        write("Tally/Information", "Name.txt", "Tally Shop", "Address.txt", "Market St", "Number.txt", "12345", "Email.txt", "a@b.in",
                "Bank_Name.txt", "SBI", "IFC_CODE.txt", "SBIN0001", "Account_No.txt", "111");
        // These must come after the two write calls, because FileOutputStream does not create the
        // Information or party folders. Each file holds an 8×8 PNG, even under a .jpg name, so
        // anything that decodes it gets a valid bitmap.
        for (String n : new String[]{"Information/Image.jpg", "Information/Signature.png", "Party/Ram/Image.jpg"})
            try (FileOutputStream o = new FileOutputStream(new File(files, "Tally/" + n))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
            }
        // One stock item with 50 opening, rate 10 and GST 18; later checks count on these, for
        // example selling 3 leaves Cu_Quantity at 47.
        write("Tally/Stock/Soap", "Item_Name.txt", "Soap", "Reporting_unit.txt", "Pcs", "Quantity.txt", "50", "Rate.txt", "10", "Gst.txt", "18");
    }

    /**
     * Builds Start, selects tab index 1 and fetches its fragment by the tag f1. The party is then
     * chosen through the field's own focus and item-click listeners, just as a user would pick it.
     */
    BillFragment billTab() {
        Start act = Robolectric.buildActivity(Start.class).setup().get();
        idle();
        ((TabLayout) act.findViewById(R.id.tab)).getTabAt(1).select();
        idle();
        BillFragment f = (BillFragment) act.getSupportFragmentManager().findFragmentByTag("f1");
        // party: focus shows the saved parties, picking "Ram" selects it
        f.partyField.setText("Ram");
        f.partyField.getOnFocusChangeListener().onFocusChange(f.partyField, true);
        idle();
        // onItemClick needs an AdapterView as parent; a ListView given the field's adapter
        // supplies one whose item 0 is the saved party.
        ListView list = new ListView(f.requireContext());
        list.setAdapter(f.partyField.getAdapter());
        f.partyField.getOnItemClickListener().onItemClick(list, null, 0, 0);
        return f;
    }

    /** Fills the last row field by field, as typed. */
    static void row(BillFragment f, String item, String qty, String rate) {
        // Only the last row is filled, in the order item, rate, quantity. Each field is focused
        // before its text is set, and the looper is idled after it, so the focus and text handlers
        // run as they would while typing.
        View r = f.itemsLayout.getChildAt(f.itemsLayout.getChildCount() - 1);
        for (Object[] field : new Object[][]{{R.id.sn, item}, {R.id.br, rate}, {R.id.qu, qty}}) {
            TextView v = r.findViewById((Integer) field[0]);
            v.requestFocus();
            v.setText((String) field[1]);
            idle();
        }
    }

    /**
     * Asserts there is exactly one bill folder in the party's Invoice directory and returns it; if
     * that directory is absent, listFiles gives null and the test fails with a
     * NullPointerException.
     */
    File onlyBill() {
        File[] bills = new File(files, "Tally/Party/Ram/Invoice").listFiles();
        assertEquals(1, bills.length);
        return bills[0];
    }

    @Test
    public void makeAndSaveBill_rowRulesAndStock() throws Exception {
        BillFragment f = billTab();
        // A party with no saved bills shows bill number 1.
        assertEquals("1", f.billNumberField.getText().toString());
        f.addBillButton.performClick();
        idle();
        // a row without quantity is refused
        row(f, "Soap", "", "10");
        // The row's ib button refuses to add a row while the quantity is blank, so the count stays
        // 1 and the efca alert appears.
        f.itemsLayout.getChildAt(0).findViewById(R.id.ib).performClick();
        idle();
        assertEquals(1, f.itemsLayout.getChildCount());
        assertEquals(app.getString(R.string.efca), ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        // nor saved; the bill saved after it holds the row once
        f.addItemButton.performClick();
        idle();
        // Confirming the save with the blank quantity gives the invalqu toast and writes no bill
        // folder.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.invalqu), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(files, "Tally/Party/Ram/Invoice").list().length);
        row(f, "Soap", "3", "10");
        // 3 × 10 = 30.00, with two decimals, shown both in the row's amount and in the bill total.
        assertEquals("30.00", ((EditText) f.itemsLayout.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        assertEquals("30.00", f.totalField.getText().toString());
        f.addItemButton.performClick();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        File bill = onlyBill();
        assertTrue(bill.getName().startsWith("Bill"));
        assertEquals("Soap\n", read(new File(bill, "Item_name.txt")));
        assertEquals("3Pcs\n", read(new File(bill, "Quantity.txt")));
        assertEquals("Sell", read(new File(bill, "Type.txt")));
        // Stock of 50 less the 3 sold leaves 47 in Cu_Quantity.txt.
        assertEquals("47", read(new File(files, "Tally/Stock/Soap/Cu_Quantity.txt")));
        // After a save, the bill number moves to 2 and the rows are cleared for the next bill.
        assertEquals("2", f.billNumberField.getText().toString());
        assertEquals(0, f.itemsLayout.getChildCount());
    }

    @Test
    public void gstAddsTaxRowsOnce_thenRoundOff() {
        BillFragment f = billTab();
        f.addBillButton.performClick();
        idle();
        row(f, "Soap", "120", "10.25");
        // 120 × 10.25 = 1,230.00, shown with a grouping comma.
        assertEquals("1,230.00", f.totalField.getText().toString());
        f.gstSwitch.performClick();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, f.cgstValueLabel.getVisibility());
        // The 18 % rate is split into CGST and SGST of 9 % each: 1,230.00 × 0.09 = 110.70, and the
        // total is 1,230.00 + 2 × 110.70 = 1,451.40.
        assertEquals("110.70", f.cgstValueLabel.getText().toString());
        assertEquals("110.70", f.sgstValueLabel.getText().toString());
        assertEquals("1,451.40", f.totalField.getText().toString());
        // switched straight across to IGST, the tax is counted once
        switchTo(f.igstSwitch, true);
        // IGST carries the full 18 %, which is 221.40, and the total stays 1,451.40 instead of
        // adding that tax on top of the CGST and SGST.
        assertEquals("1,451.40|221.40", f.totalField.getText() + "|" + f.igstValueLabel.getText());
        f.reverseChargeSwitch.performClick();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        // The reverse charge switch turns 1,451.40 into 1451.00, without the grouping comma, and
        // its hint shows the −0.40 difference.
        assertEquals("1451.00", f.totalField.getText().toString());
        assertEquals("-0.40", f.reverseChargeHint.getText().toString());
    }

    @Test
    public void unknownRowItem_createdAsStock() throws Exception {
        BillFragment f = billTab();
        f.addBillButton.performClick();
        idle();
        View r = f.itemsLayout.getChildAt(0);
        r.findViewById(R.id.sn).requestFocus();
        ((TextView) r.findViewById(R.id.sn)).setText("Oil");
        // Leaving the sn field with a name that is not in stock opens a dialog; confirming it
        // leads to the stock form with stockNameField already filled in.
        r.findViewById(R.id.br).requestFocus();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Oil", f.stockNameField.getText().toString());
        f.quantityInput.setText("1");
        f.valueField.setText("1");
        f.openingBalanceField.setText("10");
        press(DialogInterface.BUTTON_POSITIVE);
        File oil = new File(files, "Tally/Stock/Oil");
        assertEquals(app.getString(R.string.sic), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Cu_Quantity.txt gets 10, the text of openingBalanceField, and Rate.txt gets 0.00.
        assertEquals("10", read(new File(oil, "Cu_Quantity.txt")));
        assertEquals("0.00", read(new File(oil, "Rate.txt")));
    }

    @Test
    public void noteMode_savesNote() throws Exception {
        BillFragment f = billTab();
        // The note layout's visibility is checked without idling, so the switch to note mode
        // happens synchronously inside the click.
        f.actionButton.performClick();
        assertEquals(View.VISIBLE, f.noteLayout.getVisibility());
        f.noteField.setText("Call on Monday");
        f.newBillButton.performClick();
        // The note is written as Note.txt under Note/Bill1 in the party's folder.
        assertEquals("Call on Monday", read(new File(files, "Tally/Party/Ram/Note/Bill1/Note.txt")));
    }

    /**
     * Type written into the bill that openSavedBill writes by hand; some tests set it to another
     * language's word for a sale before calling openSavedBill.
     */
    String saleLabel = "Sell";

    /**
     * Writes one saved bill of Soap with the given quantity and value, resets Soap's Cu_Quantity
     * to 45, and opens Bill_Editing. The value extra is formatted with Locale.US grouping and two
     * decimals, so 1050.00 is sent as 1,050.00 whatever the default locale.
     */
    Bill_Editing openSavedBill(String qty, String value) throws Exception {
        write("Tally/Party/Ram/Invoice/Bill20260101_100000", "Bill_num.txt", "7", "Date.txt", "1/1/2026", "Type.txt", saleLabel,
                "Item_name.txt", "Soap\n", "Quantity.txt", qty + "Pcs\n", "Rate.txt", "10.00\n", "Value.txt", value + "\n");
        write("Tally/Stock/Soap", "Cu_Quantity.txt", "45");
        // the extras the ledger's BillOpenClickListener sends
        Intent open = new Intent(app, Bill_Editing.class).putExtra("panamae", "Ram").putExtra("pfolder", "Bill20260101_100000")
                .putExtra("pvalue", String.format(java.util.Locale.US, "%,.2f", Float.parseFloat(value)))
                .putExtra("pDate", "1/1/2026").putExtra("ptype", saleLabel).putExtra("billno", "7");
        Bill_Editing e = Robolectric.buildActivity(Bill_Editing.class, open).setup().get();
        idle();
        return e;
    }

    @Test
    public void editSavedBill_appliesStockOnce() throws Exception {
        saleLabel = "विक्री"; // a sale saved in Marathi
        Bill_Editing e = openSavedBill("5", "1050.00");
        assertEquals(1, e.itemsLayout.getChildCount());
        // The stored value 1050.00 is shown in the editor as 1,050.00.
        assertEquals("1,050.00", e.valueEdit.getText().toString());
        EditText qty = e.itemsLayout.getChildAt(0).findViewById(R.id.qu);
        assertEquals("5", qty.getText().toString());
        qty.setText("8");
        idle();
        assertEquals("1,680.00", e.valueEdit.getText().toString());
        e.saveButton.performClick();
        idle();
        File bill = onlyBill();
        assertEquals("8Pcs\n", read(new File(bill, "Quantity.txt")));
        // Stock was 45 after the original sale of 5. Saving with 8 takes only the 3 extra units,
        // leaving 42, so the first 5 are not taken twice, even though the type is stored in
        // Marathi.
        assertEquals("42", read(new File(files, "Tally/Stock/Soap/Cu_Quantity.txt")));
        // After saving, the editor starts Start.
        assertEquals(Start.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
    }

    /** The PDF that the app's print adapter writes, driven as the print service drives it after the menu's Print. */
    static byte[] printed(android.app.Activity a, androidx.appcompat.widget.Toolbar toolbar) throws Exception {
        android.print.PrintManager pm = (android.print.PrintManager) a.getSystemService(android.content.Context.PRINT_SERVICE);
        android.print.PrintDocumentAdapter[] taken = new android.print.PrintDocumentAdapter[1];
        org.robolectric.util.ReflectionHelpers.setField(pm, "mService", java.lang.reflect.Proxy.newProxyInstance(a.getClassLoader(),
                new Class<?>[]{android.print.IPrintManager.class}, (proxy, m, args) -> {
                    if (m.getName().equals("print")) taken[0] = org.robolectric.util.ReflectionHelpers.getField(args[1], "mDocumentAdapter");
                    return null;
                }));
        // Runs the toolbar's print item as a tap would; the print call it makes reaches the proxy
        // and fills taken[0].
        toolbar.getMenu().performIdentifierAction(R.id.print, 0);
        idle();
        // The callbacks are empty subclasses and the old attributes are null; onLayout is called
        // before onWrite, the same order the print framework uses.
        taken[0].onLayout(null, new android.print.PrintAttributes.Builder().build(), new android.os.CancellationSignal(), new android.print.PrintDocumentAdapter.LayoutResultCallback() {}, null);
        File out = File.createTempFile("print", ".pdf");
        try (android.os.ParcelFileDescriptor fd = android.os.ParcelFileDescriptor.open(out, android.os.ParcelFileDescriptor.MODE_READ_WRITE)) {
            // All pages are written to the read-write descriptor, and try-with-resources closes it
            // before the file is read back.
            taken[0].onWrite(new android.print.PageRange[]{android.print.PageRange.ALL_PAGES}, fd, new android.os.CancellationSignal(), new android.print.PrintDocumentAdapter.WriteResultCallback() {});
        }
        return Files.readAllBytes(out.toPath());
    }

    @Test
    public void invoicePrintedFromTheMenu() throws Exception {
        System.setProperty("robolectric.createActivityContexts", "true"); // each activity its own context, as on a device
        Bill_Editing e = openSavedBill("120", "1200.00");
        for (File x : new File(files, "Tally/Information").listFiles()) x.delete(); // no business profile saved yet
        // The folder is removed only after its files, because File.delete does not remove a
        // directory that still has files in it.
        new File(files, "Tally/Information").delete();
        byte[] pdf = printed(e, e.toolbar);
        File[] pdfs = new File(app.getExternalFilesDir(null), "PDF Files").listFiles();
        assertEquals(1, pdfs.length);
        // The printed bytes must start as a PDF and match the copy saved in PDF Files under
        // external storage, so printing also keeps that file.
        assertTrue(new String(pdf).startsWith("%PDF") && java.util.Arrays.equals(Files.readAllBytes(pdfs[0].toPath()), pdf));
    }

    @Test
    public void deleteBill_restoresStock() throws Exception {
        saleLabel = "ਵੇਚੋ"; // a sale saved in Punjabi
        Bill_Editing e = openSavedBill("5", "50.00");
        // Calls the menu handler directly with the dele item; the confirmation dialog it shows is
        // accepted next.
        e.onMenuItemClick(e.toolbar.getMenu().findItem(R.id.dele));
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(files, "Tally/Party/Ram/Invoice/Bill20260101_100000").exists());
        // Stock of 45 plus the 5 returned by deleting the sale gives 50, with the type stored in
        // Punjabi.
        assertEquals("50", read(new File(files, "Tally/Stock/Soap/Cu_Quantity.txt")));
    }

    @Test
    public void invoicePdf_sharedThroughProvider() throws Exception {
        Bill_Editing e = openSavedBill("120", "1200.00");
        // The asha item writes the invoice PDF into PDF Files and starts a chooser.
        e.onMenuItemClick(e.toolbar.getMenu().findItem(R.id.asha));
        idle();
        File[] pdfs = new File(app.getExternalFilesDir(null), "PDF Files").listFiles();
        assertEquals(1, pdfs.length);
        assertTrue(read(pdfs[0]).startsWith("%PDF"));
        // The text of page 1 is extracted with the PDF library, to check that the shop name,
        // party, item, quantity with unit, amount, amount in words and bank name all reach the
        // invoice.
        String text = new com.lowagie.text.pdf.parser.PdfTextExtractor(new com.lowagie.text.pdf.PdfReader(pdfs[0].getPath())).getTextFromPage(1);
        for (String part : new String[]{"Tally Shop", "Ram", "Soap", "120Pcs", "1,200.00", "Thousand", "SBI"})
            assertTrue(part + " in " + text, text.contains(part));
        Intent chooser = shadowOf(e).getNextStartedActivity();
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's provider authority, not a plain file path.
        assertEquals("com.lorlaria.tallydose.provider", uri.getAuthority());
    }

    @Test
    public void gstBillReopenedFromLedger_keepsTaxAndTotal() throws Exception {
        BillFragment f = billTab();
        f.addBillButton.performClick();
        idle();
        row(f, "Soap", "120", "10.25");
        f.gstSwitch.performClick();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        f.addItemButton.performClick();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        File bill = onlyBill();
        String[] saved = {"Bill_Amount.txt", "GST.txt", "GST_value.txt", "Value.txt"};
        // Saved as bill amount 1451.40, tax kind CGST, one half of the tax 110.70 and item value
        // 1230.00 with its newline; files joins these with |.
        assertEquals("1451.40|CGST|110.70|1230.00\n", files(bill, saved));
        Intent open = fromLedger();
        Bill_Editing e = Robolectric.buildActivity(Bill_Editing.class, open).setup().get();
        idle();
        assertEquals("1,451.40", e.valueEdit.getText().toString());
        e.saveButton.performClick();
        idle();
        // Saving again without changes leaves all four files identical, so reopening the bill does
        // not add the tax a second time.
        assertEquals("1451.40|CGST|110.70|1230.00\n", files(onlyBill(), saved));
        // an edited quantity brings the tax along, as the GST switch works it out
        e = Robolectric.buildActivity(Bill_Editing.class, open).setup().get();
        idle();
        ((EditText) e.itemsLayout.getChildAt(0).findViewById(R.id.qu)).setText("100");
        idle();
        // Quantity 100 gives 100 × 10.25 = 1,025.00 and CGST 9 % = 92.25, so the total is 1,025.00
        // + 2 × 92.25 = 1,209.50.
        assertEquals("1,209.50|92.25", e.valueEdit.getText() + "|" + e.cgstValueView.getText());
        // a new row turns the tax off and takes it off the total; the row removed, GST comes back once
        e.itemsLayout.getChildAt(0).findViewById(R.id.ib).performClick();
        idle();
        // 1025.00 is 1,209.50 less both 92.25 halves, shown without the grouping comma.
        assertEquals("1025.00|false", e.valueEdit.getText() + "|" + e.gstSwitch.isChecked());
        // The id button on the second row, the empty one just added, removes that row.
        e.itemsLayout.getChildAt(1).findViewById(R.id.id).performClick();
        idle();
        switchTo(e.gstSwitch, true);
        assertEquals("1,209.50|92.25", e.valueEdit.getText() + "|" + e.cgstValueView.getText());
        // IGST straight from the reopened GST: the tax is counted once
        switchTo(e.igstSwitch, true);
        // IGST at 18 % of 1,025.00 = 184.50 replaces the two 92.25 halves, so the total stays
        // 1,209.50.
        assertEquals("1,209.50|184.50", e.valueEdit.getText() + "|" + e.igstValueView.getText());
        e.saveButton.performClick(); // saved, though the row added last was removed
        idle();
        assertEquals("1209.50|IGST|184.50|1025.00\n", files(onlyBill(), saved));
    }

    @Test
    public void itemWithoutGstRate_taxAndStockStayWithTheirRows() throws Exception {
        write("Tally/Stock/Oil", "Item_Name.txt", "Oil", "Reporting_unit.txt", "Kg", "Quantity.txt", "20", "Rate.txt", "5");
        write("Tally/Stock/Soap", "Quantity.txt", ""); // no opening quantity
        BillFragment f = billTab();
        f.addBillButton.performClick();
        idle();
        row(f, "Oil", "2", "5");
        f.itemsLayout.getChildAt(0).findViewById(R.id.ib).performClick();
        idle();
        row(f, "Soap", "3", "10");
        // only Soap has a GST rate: 18 % of its 30.00
        switchTo(f.gstSwitch, true);
        // Half of 18 % on 30.00 is 2.70; the total is 10.00 + 30.00 + 2 × 2.70 = 45.40, with Oil's
        // 10.00 untaxed.
        assertEquals("2.70|45.40", f.cgstValueLabel.getText() + "|" + f.totalField.getText());
        f.addItemButton.performClick();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        // Oil goes from 20 to 2 less, 18; Soap's empty opening quantity counts as 0, so selling 3
        // leaves −3.
        assertEquals("18|-3", read(new File(files, "Tally/Stock/Oil/Cu_Quantity.txt")) + "|" + read(new File(files, "Tally/Stock/Soap/Cu_Quantity.txt")));
        // reopened, an edited quantity brings Soap's tax along
        Bill_Editing e = Robolectric.buildActivity(Bill_Editing.class, fromLedger()).setup().get();
        idle();
        View oil = e.itemsLayout.getChildAt(0), soap = e.itemsLayout.getChildAt(1);
        ((EditText) soap.findViewById(R.id.qu)).setText("4");
        idle();
        // Soap at 4 is 40.00 with CGST 3.60; the total is 10.00 + 40.00 + 2 × 3.60 = 57.20.
        assertEquals("57.20|3.60", e.valueEdit.getText() + "|" + e.cgstValueView.getText());
        // Oil's rate cleared: the save is refused and the saved bill and stock stay
        oil.findViewById(R.id.br).requestFocus();
        ((EditText) oil.findViewById(R.id.br)).setText("");
        oil.findViewById(R.id.qu).requestFocus();
        idle();
        e.saveButton.performClick();
        idle();
        // Quantity.txt keeps one line per row, Oil first, and Oil's stock stays 18, so the refused
        // save changed neither file.
        assertEquals("2Kg\n3Pcs\n|18", read(new File(onlyBill(), "Quantity.txt")) + "|" + read(new File(files, "Tally/Stock/Oil/Cu_Quantity.txt")));
        // GST worked out again shows the missing amount on Oil's row
        switchTo(e.gstSwitch, false);
        switchTo(e.gstSwitch, true);
        // When GST is worked out again, only the row without an amount gets the invalva error.
        assertEquals(app.getString(R.string.invalva), String.valueOf(((EditText) oil.findViewById(R.id.tv)).getError()));
        assertNull(((EditText) soap.findViewById(R.id.tv)).getError());
    }

    @Test
    public void middleRowRemoved_totalOfTheOthers() {
        BillFragment f = billTab();
        f.addBillButton.performClick();
        idle();
        for (String qty : new String[]{"3", "2"}) {
            row(f, "Soap", qty, "10");
            // Each ib click adds a fresh last row, so after two rounds there are three rows: 3, 2
            // and an empty one.
            f.itemsLayout.getChildAt(f.itemsLayout.getChildCount() - 1).findViewById(R.id.ib).performClick();
            idle();
        }
        // 30.00 + 20.00 = 50.00 across the two filled rows.
        assertEquals("50.00|3", f.totalField.getText() + "|" + f.itemsLayout.getChildCount());
        f.itemsLayout.getChildAt(1).findViewById(R.id.id).performClick();
        idle();
        // Removing the middle row's 20.00 leaves 30.00.
        assertEquals("30.00", f.totalField.getText().toString());
    }

    /** The intent a tap on the bill's row in Ram's ledger starts. */
    Intent fromLedger() throws Exception {
        write("Tally/Party/Ram", "Opening_bal.txt", "0.00", "Balance_type.txt", "Dr", "Final_bal.txt", "0Dr");
        FinalView ledger = Robolectric.buildActivity(FinalView.class, new Intent().putExtra("Title", "Ram")).setup().get();
        PartiesTest.row(ledger.recordList, 0).performClick();
        return shadowOf(ledger).getNextStartedActivity();
    }

    /**
     * With confirm false, the switch is only clicked and the looper idled, and no dialog is
     * answered.
     */
    static void switchTo(View taxSwitch, boolean confirm) {
        taxSwitch.performClick();
        idle();
        if (confirm) press(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void reopenedIgstBill_taxSwitchedOffAndAcross() throws Exception {
        BillFragment f = billTab();
        f.addBillButton.performClick();
        idle();
        row(f, "Soap", "120", "10.25");
        for (View taxSwitch : new View[]{f.igstSwitch, f.gstSwitch, f.igstSwitch}) {
            switchTo(taxSwitch, true);
            // Whichever tax is switched on, over IGST, GST and IGST again, the total stays
            // 1,451.40, because the earlier tax comes off before the new one is added.
            assertEquals("1,451.40", f.totalField.getText().toString());
        }
        switchTo(f.reverseChargeSwitch, true);
        f.addItemButton.performClick();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        Bill_Editing e = Robolectric.buildActivity(Bill_Editing.class, fromLedger()).setup().get();
        idle();
        // The reopened bill shows IGST 221.40 and the 1,451.00 total saved with the reverse charge
        // on.
        assertEquals("221.40|1,451.00", e.igstValueView.getText() + "|" + e.valueEdit.getText());
        switchTo(e.igstSwitch, false);
        // Switching IGST off takes its 221.40 away: 1,451.00 − 221.40 = 1,229.60, so the −0.40
        // from the reverse charge still counts here.
        assertEquals("1,229.60", e.valueEdit.getText().toString());
        for (View taxSwitch : new View[]{e.igstSwitch, e.gstSwitch, e.igstSwitch}) {
            switchTo(taxSwitch, true);
            assertEquals("1,451.40", e.valueEdit.getText().toString());
        }
        // After the final switch to IGST, the CGST view still reads 110.70.
        assertEquals("110.70", e.cgstValueView.getText().toString());
        switchTo(e.igstSwitch, false);
        e.saveButton.performClick();
        idle();
        // The saved amount is the bare item value 1230.00, with neither tax nor the earlier −0.40.
        assertEquals("1230.00", read(new File(onlyBill(), "Bill_Amount.txt")));
    }

    /**
     * Joins the contents of the named files in order with |, each keeping its own trailing
     * newline; Bill_Amount.txt and GST.txt, for example, give 1451.40|CGST.
     */
    static String files(File dir, String... names) throws Exception {
        StringBuilder text = new StringBuilder();
        for (String n : names) text.append(text.length() > 0 ? "|" : "").append(read(new File(dir, n)));
        return text.toString();
    }
}
