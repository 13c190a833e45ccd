/*
 * Robolectric tests that drive the payment tab of Start, the Editing screen for one saved payment
 * and the business profile screen, then read back the text files they leave under the app's files
 * directory. setUp fixes the application, its files directory and a one-row contacts cursor, which
 * every helper shares. Tests seed folders under Tally/ with write and check the results with at.
 * Dialog flows move forward through press, which clicks the positive button and drains the main
 * looper, so each step must act on the dialog shown last. Saves that run off the main thread are
 * awaited by polling for a file with waitFor.
 */
package com.lorlaria.tallydose;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import androidx.appcompat.widget.Toolbar;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import app.listeners.CustomizePdfFragment;
import app.listeners.PaymentFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import java.io.*;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Arrays;

/** Payments (tab 3, Editing, receipt PDF) and the business profile for the PDFs. */
@RunWith(RobolectricTestRunner.class)
public class PayprofTest {
    /**
     * Folder of the one saved payment that openPayment seeds for party Shop; its last segment
     * equals the pfolder extra given to Editing, so the edit and delete tests look here.
     */
    static final String PAY = "Tally/Party/Shop/Payment/Pay20240101_1000001/";
    android.app.Application app;
    File files;

    /**
     * Runs every task queued on the main looper, so posted work such as dialogs, fragment
     * transactions and toasts has happened before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screens show both platform and AppCompat alert dialogs, so the cast is chosen by type;
     * any other Dialog subclass throws ClassCastException here.
     */
    static void press(Dialog d) {
        (d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(BUTTON_POSITIVE)).performClick();
        // Drains the looper so the dialog's click handler and whatever it posts, such as the next
        // dialog, are done before the caller reads getLatestDialog again.
        idle();
    }

    /**
     * Decodes with the platform default charset and throws when the file does not exist, so a save
     * that never happened fails the test instead of comparing an empty string.
     */
    String at(String path) throws Exception {
        return new String(Files.readAllBytes(new File(files, path).toPath()));
    }

    /**
     * nameValue alternates file name and content, so ("a.txt", "1", "b.txt", "2") writes two
     * files; dir must end in a slash because names are joined to it directly, and an odd count
     * throws on the last name.
     */
    void write(String dir, String... nameValue) throws Exception {
        new File(files, dir).mkdirs();
        for (int i = 0; i < nameValue.length; i += 2)
            try (FileWriter w = new FileWriter(new File(files, dir + nameValue[i]))) { w.write(nameValue[i + 1]); }
    }

    void waitFor(String path) throws Exception {
        // Polls at most 200 times at 20 ms, about four seconds, and does not fail if the file
        // never appears; the reads that follow do.
        for (int i = 0; i < 200 && !new File(files, path).exists(); i++) Thread.sleep(20);
        // The extra pause gives files written after the awaited one time to finish, and the idle
        // then delivers posted callbacks such as the save toast.
        Thread.sleep(200);
        idle();
    }

    void toast(int res) {
        assertEquals(app.getString(res), getTextOfLatestToast());
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric hands each test a fresh application, so Firebase is set up again before any
        // screen is built.
        FirebaseApp.initializeApp(app);
        files = app.getFilesDir();
        contacts();
        // Granted up front so focusing a name field reads contacts at once; the refusal tests deny
        // it explicitly.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
    }

    /** The phone's one contact; a cursor is read once, so each pick gets a fresh one. */
    void contacts() {
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList("display_name", "data1"));
        contacts.setResults(new Object[][]{{"Ravi", "98765"}});
        // The shadow resolver returns this cursor for any query on the phone-numbers URI, whatever
        // projection or selection the screen asks for.
        shadowOf(app.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);
    }

    PaymentFragment paymentTab() {
        // With this flag true Start opens straight to its tabs; profile() relies on its absence to
        // get the first-run prompt, and saving a profile sets it.
        app.getSharedPreferences("Invoice", 0).edit().putBoolean("Invoice", true).commit();
        Start act = Robolectric.buildActivity(Start.class).setup().get();
        idle();
        ((TabLayout) act.findViewById(R.id.tab)).getTabAt(2).select();
        idle();
        // ViewPager2's adapter tags each page fragment "f" plus its item id, so the tab at index 2
        // is found as f2; this is null if the tab never created its page.
        return (PaymentFragment) act.getSupportFragmentManager().findFragmentByTag("f2");
    }

    /**
     * Mirrors a tap in the name dropdown: reload the contacts, fire the focus listener that fills
     * the suggestions, find the entry's position through a throwaway ListView on the same adapter,
     * then call the item-click listener with it.
     */
    void pick(PaymentFragment f, String entry) {
        contacts();
        f.nameView.getOnFocusChangeListener().onFocusChange(f.nameView, true);
        idle();
        ListView list = new ListView(f.requireContext());
        list.setAdapter(f.nameView.getAdapter());
        int i = 0;
        while (!entry.equals(list.getItemAtPosition(i))) i++;
        f.nameView.getOnItemClickListener().onItemClick(list, null, i, i);
        idle();
    }

    @Test
    public void paymentToNewContactPartyIsRecordedAndNumbered() throws Exception {
        PaymentFragment f = paymentTab();
        // The bill number starts at 1 while no Tally/Pay_Bill_No counter file exists.
        assertEquals("1", f.billNumber.getText().toString());
        pick(f, "Ravi\n98765");
        press(getLatestDialog()); // create Ravi as a party?
        press(getLatestDialog()); // party form
        assertEquals("98765", at("Tally/Party/Ravi/Phone_No.txt"));
        // A party created from a contact gets the contact's number and an opening balance stored
        // as "0.0Cr".
        assertEquals("0.0Cr", at("Tally/Party/Ravi/Final_bal.txt"));
        // The Enter key on the amount field regroups the text with thousands separators and two
        // decimals.
        Runnable enter = () -> f.totalAmount.dispatchKeyEvent(new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_ENTER));
        enter.run(); // empty: nothing to format
        f.totalAmount.setText("1234567.89");
        enter.run();
        enter.run(); // already formatted text stays as it is
        assertEquals("1,234,567.89", f.totalAmount.getText().toString());
        f.notes.setText("advance");
        f.addButton.performClick();
        waitFor("Tally/Party/Ravi/Payment");
        String dir = "Tally/Party/Ravi/Payment/" + new File(files, "Tally/Party/Ravi/Payment").list()[0] + "/";
        // The folder name is Pay, an eight-digit and a six-digit stamp, then the bill number, here
        // 1, appended to the stamp.
        assertTrue(dir.matches(".*/Pay\\d{8}_\\d{6}1/"));
        // A payment added from the tab is stored with mode Receive and type Cash next to the
        // grouped amount and the note.
        assertEquals("1,234,567.89|Receive|Cash|advance|1", at(dir + "Bill_Value.txt") + "|" + at(dir + "Bill_Mode.txt")
                + "|" + at(dir + "Bill_Type.txt") + "|" + at(dir + "Bill_Note.txt") + "|" + at(dir + "Bill_num.txt"));
        // Saving advances the shared bill counter from 1 to 2 for the next payment.
        assertEquals("2", at("Tally/Pay_Bill_No/Bill_num.txt"));
    }

    @Test
    public void paymentIsRefusedForUnknownPartyOrBadAmount() throws Exception {
        PaymentFragment f = paymentTab();
        // Denied only after the tab exists, so just the focus-time check meets the refusal.
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_CONTACTS);
        f.nameView.getOnFocusChangeListener().onFocusChange(f.nameView, true);
        press(getLatestDialog()); // contacts are not read: settings are offered
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(f.requireActivity()).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        f.nameView.setText("Nobody");
        f.totalAmount.setText("50");
        f.addButton.performClick();
        // A typed name with no party folder is refused with the same toast as a bad amount.
        toast(R.string.eo);
        // Creating the folder is enough to make Shop appear among the suggestions.
        new File(files, "Tally/Party/Shop").mkdirs();
        pick(f, "Shop");
        // Empty text, letters and a second decimal point are each refused.
        for (String bad : new String[]{"", "12a", "1.2.3"}) {
            f.totalAmount.setText(bad);
            f.addButton.performClick();
            toast(R.string.eo);
        }
        // None of the refused attempts created a Payment folder for the party.
        assertFalse(new File(files, "Tally/Party/Shop/Payment").exists());
        pick(f, "Ravi\n98765"); // an unknown contact after a known name still asks to create the party
        assertEquals("Ravi", f.nameView.getText().toString());
        assertTrue(getLatestDialog().isShowing());
    }

    /**
     * The controller is kept so the edit test can pause, stop and restart the same Editing
     * instance.
     */
    org.robolectric.android.controller.ActivityController<Editing> editing;

    /**
     * Seeds party Shop and one payment whose files agree with the extras, then builds Editing
     * through create, start and resume.
     */
    Editing openPayment() throws Exception {
        write("Tally/Party/Shop/", "Phone_No.txt", "98765", "Address.txt", "MG Road");
        write(PAY, "Bill_num.txt", "7", "Date.txt", "1/1/2024", "Bill_Mode.txt", "Payment",
                "Bill_Value.txt", "1,500.00", "Bill_Type.txt", "Bank", "Bill_Note.txt", "rent");
        Intent i = new Intent(app, Editing.class).putExtra("panamae", "Shop").putExtra("pfolder", "Pay20240101_1000001")
                .putExtra("pvalue", "1,500.00").putExtra("pDate", "1/1/2024").putExtra("ptype", "Payment").putExtra("billno", "7");
        editing = Robolectric.buildActivity(Editing.class, i).setup();
        idle();
        return editing.get();
    }

    /**
     * Runs a toolbar menu item as a tap would, then drains the looper for the dialogs or
     * activities it starts.
     */
    static void menu(Editing e, int id) {
        ((Toolbar) e.findViewById(R.id.toolbar2)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    @Test
    public void savedPaymentIsEditedInPlace() throws Exception {
        Editing e = openPayment();
        // The type and note fields are filled from the payment's Bill_Type and Bill_Note files.
        assertEquals("Bank|rent", e.paymentModeInput.getText() + "|" + e.noteInput.getText());
        e.dateInput.performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) e.getSupportFragmentManager().findFragmentByTag("Pick Date");
        // The picker's month index is zero-based, so month 2 reaches the stored day-first text as
        // 3, as the assertion below shows.
        picker.getOnDateSetListener().onDateSet(picker, 2024, 2, 5);
        e.amountInput.setText(".");
        e.saveButton.performClick(); // not a number: refused
        // A lone decimal point is not a number and nothing is written.
        toast(R.string.eoo);
        e.amountInput.setText("1234567.89");
        editing.pause().stop().restart().start().resume(); // the user leaves and comes back: the edits stay
        idle();
        e.saveButton.performClick();
        idle();
        // The same folder is rewritten with the new date and grouped amount while the mode keeps
        // its old value.
        assertEquals("5/3/2024|1,234,567.89|Payment", at(PAY + "Date.txt") + "|" + at(PAY + "Bill_Value.txt") + "|" + at(PAY + "Bill_Mode.txt"));
        assertTrue(e.isFinishing());
    }

    @Test
    public void deletingPaymentReopensLedger() throws Exception {
        Editing e = openPayment();
        menu(e, R.id.dele);
        press(getLatestDialog());
        // The delete removes the whole payment folder, not just its files.
        assertFalse(new File(files, PAY).exists());
        Intent next = shadowOf(e).getNextStartedActivity();
        // After the delete the ledger for the party is opened, named by the Title extra.
        assertEquals(FinalView.class.getName(), next.getComponent().getClassName());
        assertEquals("Shop", next.getStringExtra("Title"));
    }

    @Test
    public void receiptPdfIsWrittenAndShared() throws Exception {
        System.setProperty("robolectric.createActivityContexts", "true"); // each activity its own context, as on a device
        Editing e = openPayment();
        e.amountInput.setText("1,234,567.49");
        menu(e, R.id.asha); // before the business profile is made
        // Exported PDFs are written to a "PDF Files" folder under the activity's external files
        // directory.
        File dir = new File(e.getExternalFilesDir(null), "PDF Files");
        String text = new com.lowagie.text.pdf.parser.PdfTextExtractor(new com.lowagie.text.pdf.PdfReader(dir.listFiles()[0].getPath())).getTextFromPage(1);
        // The amount is taken from the field as typed, not from the saved file, and the page also
        // carries the amount in words.
        assertTrue(text, text.contains("Shop") && text.contains("1,234,567.49") && text.contains("Sixty Seven Only"));
        // Sharing starts even when no profile files exist.
        assertNotNull(shadowOf(e).getNextStartedActivity());
        // Removed so the next export can be counted on its own.
        dir.listFiles()[0].delete();
        // Profile files the receipt reads: name, address, contact, email and bank details.
        write("Tally/Information/", "Name.txt", "Lorlaria Traders", "Address.txt", "12 MG Road", "Number.txt", "98765",
                "Email.txt", "a@b.c", "Bank_Name.txt", "SBI", "IFC_CODE.txt", "SBIN01", "Account_No.txt", "123");
        // Small blank bitmaps stand as the logo and signature images.
        for (String img : new String[]{"Image.jpg", "Signature.png"})
            try (FileOutputStream o = new FileOutputStream(new File(files, "Tally/Information/" + img))) {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
            }
        menu(e, R.id.asha);
        File[] pdfs = new File(e.getExternalFilesDir(null), "PDF Files").listFiles();
        // Each export writes exactly one file.
        assertEquals(1, pdfs.length);
        assertTrue(new String(Files.readAllBytes(pdfs[0].toPath())).startsWith("%PDF"));
        // The share goes through a chooser, so the ACTION_SEND intent is wrapped in the chooser's
        // EXTRA_INTENT.
        Intent send = shadowOf(e).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + "|application/pdf", send.getAction() + "|" + send.getType());
        // The PDF is offered through the app's FileProvider authority under the external_files
        // path, with spaces percent-encoded.
        assertEquals("content://com.lorlaria.tallydose.provider/external_files/PDF%20Files/" + pdfs[0].getName().replace(" ", "%20"),
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        pdfs[0].delete();
        byte[] printed = BillingTest.printed(e, e.toolbar);
        // Printing writes the same bytes to the PDF folder as it hands to the printer.
        assertTrue(new String(printed).startsWith("%PDF") && Arrays.equals(Files.readAllBytes(pdfs[0].getParentFile().listFiles()[0].toPath()), printed));
        dir.listFiles()[0].delete();
        e.amountInput.setText(""); // no amount: no PDF is left or shared
        menu(e, R.id.asha);
        toast(R.string.eoo);
        // The refused export leaves the folder empty, and no activity is started.
        assertEquals(0, dir.list().length);
        assertNull(shadowOf(e).getNextStartedActivity());
    }

    /** Start's first-run prompt: "create" opens the profile screen; its notice is dismissed. */
    CustomizePdfFragment profile() {
        Start act = Robolectric.buildActivity(Start.class).setup().get();
        idle();
        press(getLatestDialog());
        press(getLatestDialog());
        // Start keeps the fragment it is showing in currentFragment.
        return (CustomizePdfFragment) act.currentFragment;
    }

    /**
     * Taps a profile row, fills the EditTexts of the dialog it opens in order, checks each has an
     * input class so a keyboard can type into it, then confirms.
     */
    static void fill(View tap, String... values) {
        tap.performClick();
        idle();
        Dialog d = getLatestDialog();
        for (int i = 0; i < values.length; i++) edit(d, i).setText(values[i]);
        for (int i = 0; i < values.length; i++) assertNotEquals(0, edit(d, i).getInputType() & android.text.InputType.TYPE_MASK_CLASS); // the keyboard can type
        press(d);
    }

    /**
     * Breadth-first walk of the dialog's view tree that returns the n-th EditText met, or null
     * when there are fewer than n+1.
     */
    static EditText edit(Dialog d, int n) {
        ArrayDeque<View> q = new ArrayDeque<>(Arrays.asList(d.getWindow().getDecorView()));
        while (!q.isEmpty()) {
            View x = q.poll();
            // n is counted down only on EditTexts, so n = 2 returns the third field in
            // breadth-first order.
            if (x instanceof EditText && n-- == 0) return (EditText) x;
            for (int i = 0; x instanceof ViewGroup && i < ((ViewGroup) x).getChildCount(); i++) q.add(((ViewGroup) x).getChildAt(i));
        }
        return null;
    }

    @Test
    public void businessProfileIsSavedAndShownAgain() throws Exception {
        CustomizePdfFragment p = profile();
        // The name dialog holds name, GST number and email, in that order.
        fill(p.nameView, "Lorlaria Traders", "27ABCDE1234F1Z5", "shop@example.com");
        fill(p.addressView, "12 MG Road");
        // The bank dialog holds bank name, account number and IFSC code.
        fill(p.bankNameView, "State Bank", "123456789", "SBIN0001234");
        fill(p.phoneView, "9876543210");
        fill(p.webView, "example.com", "https://example.com");
        p.dpImage.performClick();
        idle();
        getLatestDialog().findViewById(R.id.cp).performClick(); // camera
        Intent camera = shadowOf(p.requireActivity()).getNextStartedActivityForResult().intent;
        shadowOf(p.requireActivity()).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)));
        idle();
        press(getLatestDialog()); // crop dialog: save
        p.signatureImage.performClick();
        idle();
        Dialog sign = getLatestDialog();
        ((SignaturePad) sign.findViewById(R.id.signature_pad)).setSignatureBitmap(Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888));
        press(sign);
        p.saveButton.performClick();
        // The toast comes at once while the files are written afterwards, so the test waits for
        // Account_No.txt.
        toast(R.string.yis);
        waitFor("Tally/Information/Account_No.txt");
        String info = "Tally/Information/";
        assertEquals("Lorlaria Traders|12 MG Road|27ABCDE1234F1Z5|SBIN0001234|State Bank|9876543210|example.com",
                at(info + "Name.txt") + "|" + at(info + "Address.txt") + "|" + at(info + "GST.txt") + "|" + at(info + "IFC_CODE.txt")
                        + "|" + at(info + "Bank_Name.txt") + "|" + at(info + "Number.txt") + "|" + at(info + "Website.txt"));
        assertTrue(new File(files, info + "Image.jpg").length() > 0 && new File(files, info + "Signature.png").length() > 0);
        // Saving the profile also sets the Invoice flag that stops the first-run prompt.
        assertTrue(app.getSharedPreferences("Invoice", 0).getBoolean("Invoice", false));
        Start act = Robolectric.buildActivity(Start.class).setup().get();
        idle();
        act.navigationView.getMenu().performIdentifierAction(R.id.nav_profile, 0); // drawer
        idle();
        CustomizePdfFragment again = (CustomizePdfFragment) act.currentFragment;
        // A Start built later shows the saved values again in the profile screen opened from the
        // drawer.
        assertEquals("State Bank|SBIN0001234|12 MG Road", again.bankNameView.getText() + "|" + again.ifcView.getText()
                + "|" + again.addressView.getText());
    }

    @Test
    public void profileDialogsRefuseBadInput() throws Exception {
        CustomizePdfFragment p = profile();
        // Each refused dialog shows its own toast, read right after it closes.
        fill(p.addressView, "abc");
        toast(R.string.eo);
        fill(p.nameView, "Shop", "27ABC", "a@b.c");
        toast(R.string.gstnw);
        fill(p.nameView, "", "", "a@b.c");
        toast(R.string.evn);
        fill(p.nameView, "Shop", "", "");
        toast(R.string.eye);
        // The short phone number and the empty account number are refused without a toast check.
        fill(p.phoneView, "1234");
        fill(p.bankNameView, "State Bank", "", "SBIN0001234");
        // No row counts as set after the refusals.
        assertFalse(p.addressSet || p.nameSet || p.phoneSet || p.bankSet);
        p.saveButton.performClick(); // asks for the first missing item: the name dialog
        idle();
        // Only the name dialog has a third EditText, so finding one proves save opened it.
        assertNotNull(edit(getLatestDialog(), 2));
        // Nothing is written while any required row is unset.
        assertFalse(new File(files, "Tally/Information").exists());
    }
}
