package com.lorlaria.tallydose;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Arrays;

/** Payments (tab 3, Editing, receipt PDF) and the business profile for the PDFs. */
@RunWith(RobolectricTestRunner.class)
public class PayprofTest {
    android.app.Application app;
    File files;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void press(Dialog d, int which) {
        (d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(which)).performClick();
        idle();
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()));
    }

    void write(String dir, String... nameValue) throws Exception {
        File d = new File(files, dir);
        d.mkdirs();
        for (int i = 0; i < nameValue.length; i += 2)
            try (FileWriter w = new FileWriter(new File(d, nameValue[i]))) { w.write(nameValue[i + 1]); }
    }

    static void waitFor(File f) throws Exception {
        for (int i = 0; i < 200 && !f.exists(); i++) Thread.sleep(20);
        Thread.sleep(50);
        idle();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        files = app.getFilesDir();
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList("display_name", "data1"));
        contacts.setResults(new Object[][]{{"Ravi", "98765"}});
        shadowOf(app.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);
    }

    PaymentFragment paymentTab() {
        app.getSharedPreferences("Invoice", 0).edit().putBoolean("Invoice", true).commit();
        Start act = Robolectric.buildActivity(Start.class).setup().get();
        idle();
        ((TabLayout) act.findViewById(R.id.tab)).getTabAt(2).select();
        idle();
        return (PaymentFragment) act.getSupportFragmentManager().findFragmentByTag("f2");
    }

    static void pick(PaymentFragment f, String entry) {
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
        assertEquals("1", f.billNumber.getText().toString());
        pick(f, "Ravi\n98765");
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE); // create Ravi?
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE); // party form
        assertEquals("98765", read(new File(files, "Tally/Party/Ravi/Phone_No.txt")));
        assertEquals("0.0Cr", read(new File(files, "Tally/Party/Ravi/Final_bal.txt")));
        f.totalAmount.setText("1234.5");
        f.notes.setText("advance");
        f.addButton.performClick();
        File pay = new File(files, "Tally/Party/Ravi/Payment");
        waitFor(pay);
        Thread.sleep(200);
        File saved = pay.listFiles()[0];
        assertTrue(saved.getName().matches("Pay\\d{8}_\\d{6}1"));
        assertEquals("1,234.50", read(new File(saved, "Bill_Value.txt")));
        assertEquals("Receive", read(new File(saved, "Bill_Mode.txt")));
        assertEquals("Cash", read(new File(saved, "Bill_Type.txt")));
        assertEquals("advance", read(new File(saved, "Bill_Note.txt")));
        assertEquals("1", read(new File(saved, "Bill_num.txt")));
        assertEquals("2", read(new File(files, "Tally/Pay_Bill_No/Bill_num.txt")));
    }

    @Test
    public void paymentIsRefusedForUnknownPartyOrBadAmount() throws Exception {
        PaymentFragment f = paymentTab();
        f.nameView.setText("Nobody");
        f.totalAmount.setText("50");
        f.addButton.performClick();
        assertEquals(app.getString(R.string.eo), ShadowToast.getTextOfLatestToast());
        new File(files, "Tally/Party/Shop").mkdirs();
        pick(f, "Shop");
        for (String bad : new String[]{"", "12a", "1.2.3"}) {
            f.totalAmount.setText(bad);
            f.addButton.performClick();
            assertEquals(app.getString(R.string.eo), ShadowToast.getTextOfLatestToast());
        }
        Thread.sleep(100);
        assertFalse(new File(files, "Tally/Party/Shop/Payment").exists());
    }

    Editing openPayment() throws Exception {
        write("Tally/Party/Shop", "Phone_No.txt", "98765", "Address.txt", "MG Road");
        write("Tally/Party/Shop/Payment/Pay20240101_1000001", "Bill_num.txt", "7", "Date.txt", "1/1/2024",
                "Bill_Mode.txt", "Payment", "Bill_Value.txt", "1,500.00", "Bill_Type.txt", "Bank", "Bill_Note.txt", "rent");
        Intent i = new Intent(app, Editing.class).putExtra("panamae", "Shop").putExtra("pfolder", "Pay20240101_1000001")
                .putExtra("pvalue", "1,500.00").putExtra("pDate", "1/1/2024").putExtra("ptype", "Payment").putExtra("billno", "7");
        Editing e = Robolectric.buildActivity(Editing.class, i).setup().get();
        idle();
        return e;
    }

    @Test
    public void savedPaymentIsEditedInPlace() throws Exception {
        Editing e = openPayment();
        assertEquals("Bank", e.paymentModeInput.getText().toString());
        assertEquals("rent", e.noteInput.getText().toString());
        e.dateInput.performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) e.getSupportFragmentManager().findFragmentByTag("Pick Date");
        picker.getOnDateSetListener().onDateSet(picker, 2024, 2, 5);
        e.amountInput.setText("2500");
        e.saveButton.performClick();
        idle();
        File dir = new File(files, "Tally/Party/Shop/Payment/Pay20240101_1000001");
        assertEquals("5/3/2024", read(new File(dir, "Date.txt")));
        assertEquals("2,500.00", read(new File(dir, "Bill_Value.txt")));
        assertEquals("Payment", read(new File(dir, "Bill_Mode.txt")));
        assertTrue(e.isFinishing());
    }

    @Test
    public void deletingPaymentReopensLedger() throws Exception {
        Editing e = openPayment();
        ((Toolbar) e.findViewById(R.id.toolbar2)).getMenu().performIdentifierAction(R.id.dele, 0);
        idle();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(files, "Tally/Party/Shop/Payment/Pay20240101_1000001").exists());
        Intent next = shadowOf(e).getNextStartedActivity();
        assertEquals(FinalView.class.getName(), next.getComponent().getClassName());
        assertEquals("Shop", next.getStringExtra("Title"));
    }

    @Test
    public void receiptPdfIsWrittenAndShared() throws Exception {
        Editing e = openPayment();
        ((Toolbar) e.findViewById(R.id.toolbar2)).getMenu().performIdentifierAction(R.id.asha, 0);
        idle();
        File[] pdfs = new File(e.getExternalFilesDir(null), "PDF Files").listFiles();
        assertEquals(1, pdfs.length);
        assertTrue(read(pdfs[0]).startsWith("%PDF"));
        Intent chooser = shadowOf(e).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lorlaria.tallydose.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(pdfs[0].getName()));
    }

    CustomizePdfFragment profile() {
        Start act = Robolectric.buildActivity(Start.class).setup().get();
        idle();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE); // first-run prompt: create
        return (CustomizePdfFragment) act.currentFragment;
    }

    /** Taps a view of the profile screen, fills the dialog's inputs in order and presses save. */
    static void fill(View tap, String... values) {
        tap.performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        for (int i = 0; i < values.length; i++) findEdit(d.getWindow().getDecorView(), i).setText(values[i]);
        press(d, DialogInterface.BUTTON_POSITIVE);
    }

    static EditText findEdit(View v, int n) {
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>(Arrays.asList(v));
        while (!q.isEmpty()) {
            View x = q.poll();
            if (x instanceof EditText && n-- == 0) return (EditText) x;
            if (x instanceof android.view.ViewGroup)
                for (int i = 0; i < ((android.view.ViewGroup) x).getChildCount(); i++) q.add(((android.view.ViewGroup) x).getChildAt(i));
        }
        return null;
    }

    @Test
    public void businessProfileIsSavedAndShownAgain() throws Exception {
        CustomizePdfFragment p = profile();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE); // "add your details" notice
        fill(p.nameView, "Lorlaria Traders", "27ABCDE1234F1Z5", "shop@example.com");
        fill(p.addressView, "12 MG Road");
        fill(p.bankNameView, "State Bank", "123456789", "SBIN0001234");
        fill(p.phoneView, "9876543210");
        fill(p.webView, "example.com", "https://example.com");
        p.dpImage.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cp).performClick();
        Intent camera = shadowOf(p.requireActivity()).getNextStartedActivityForResult().intent;
        shadowOf(p.requireActivity()).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)));
        idle();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE); // crop dialog: save
        assertTrue(p.imageSet);
        p.signatureImage.performClick();
        idle();
        Dialog sign = ShadowDialog.getLatestDialog();
        ((com.github.gcacace.signaturepad.views.SignaturePad) sign.findViewById(R.id.signature_pad))
                .setSignatureBitmap(Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888));
        press(sign, DialogInterface.BUTTON_POSITIVE);
        p.saveButton.performClick();
        File info = new File(files, "Tally/Information");
        waitFor(new File(info, "Account_No.txt"));
        assertEquals("Lorlaria Traders", read(new File(info, "Name.txt")));
        assertEquals("12 MG Road", read(new File(info, "Address.txt")));
        assertEquals("27ABCDE1234F1Z5", read(new File(info, "GST.txt")));
        assertEquals("SBIN0001234", read(new File(info, "IFC_CODE.txt")));
        assertEquals("State Bank", read(new File(info, "Bank_Name.txt")));
        assertEquals("9876543210", read(new File(info, "Number.txt")));
        assertTrue(new File(info, "Image.jpg").length() > 0 && new File(info, "Signature.png").length() > 0);
        Thread.sleep(100);
        assertTrue(app.getSharedPreferences("Invoice", 0).getBoolean("Invoice", false));
        CustomizePdfFragment again = profile();
        assertEquals("State Bank", again.bankNameView.getText().toString());
        assertEquals("SBIN0001234", again.ifcView.getText().toString());
        assertEquals("12 MG Road", again.addressView.getText().toString());
    }

    @Test
    public void profileDialogsRefuseBadInput() throws Exception {
        CustomizePdfFragment p = profile();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        fill(p.addressView, "abc");
        assertFalse(p.addressSet);
        assertEquals(app.getString(R.string.eo), ShadowToast.getTextOfLatestToast());
        fill(p.nameView, "Shop", "27ABC", "a@b.c");
        assertEquals(app.getString(R.string.gstnw), ShadowToast.getTextOfLatestToast());
        fill(p.nameView, "", "", "a@b.c");
        assertEquals(app.getString(R.string.evn), ShadowToast.getTextOfLatestToast());
        fill(p.nameView, "Shop", "", "");
        assertEquals(app.getString(R.string.eye), ShadowToast.getTextOfLatestToast());
        assertFalse(p.nameSet);
        fill(p.phoneView, "1234");
        assertFalse(p.phoneSet);
        fill(p.bankNameView, "State Bank", "", "SBIN0001234");
        assertFalse(p.bankSet);
        p.saveButton.performClick(); // first missing item is asked for: the name dialog
        idle();
        assertNotNull(findEdit(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2));
        assertFalse(new File(files, "Tally/Information").exists());
    }
}
