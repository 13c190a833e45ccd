/*
 * Covers the party screens: the list with search, the create and alter forms, contact picking, and
 * the FinalView ledger with its balances, entry opening, PDF share, notes and date filter. Each
 * test builds its data as one folder per party under Tally/Party in the files directory. A folder
 * holds one text file per field, with subfolders for invoices, payments and notes, and results are
 * read back from the same files. Fragments are hosted in a bare themed AppCompatActivity, and
 * RecyclerViews are laid out by hand so rows exist to click.
 */
package com.lorlaria.tallydose;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.listeners.AlterFragment;
import app.listeners.PartyCreateFragment;
import app.listeners.PartyListFragment;

@RunWith(RobolectricTestRunner.class)
public class PartiesTest {
    /**
     * The folder for one party; it need not exist yet.
     */
    static File dir(String party) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "Tally/Party/" + party);
    }

    /**
     * Creates dir and writes name, text pairs into it; an odd count of arguments throws on the
     * missing text.
     */
    static File write(File dir, String... nameText) throws Exception {
        dir.mkdirs();
        for (int i = 0; i < nameText.length; i += 2) Files.write(new File(dir, nameText[i]).toPath(), nameText[i + 1].getBytes());
        return dir;
    }

    /**
     * Reads the files back joined by "|" in the order given, so several fields compare in one
     * assertion.
     */
    static String read(File dir, String... names) throws Exception {
        StringBuilder text = new StringBuilder();
        for (String n : names) text.append(text.length() > 0 ? "|" : "").append(new String(Files.readAllBytes(new File(dir, n).toPath())));
        return text.toString();
    }

    // a party folder as PartySaveTask writes it
    static File party(String name, String opening, String type, String fin) throws Exception {
        // Every party is a customer at 12 Main Road; only the name and balances vary.
        return write(dir(name), "Image.jpg", "x", "Name.txt", name, "Address.txt", "12 Main Road", "Phone_No.txt", "9876543210",
                "Type.txt", "Customer", "Opening_bal.txt", opening, "Balance_type.txt", type, "Final_bal.txt", fin);
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The theme is set before setup inflates anything, since AppCompat widgets need an AppCompat
     * theme. commitNow adds the fragment at once, and idle runs what its views posted.
     */
    static <F extends Fragment> F host(F fragment) {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        c.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /**
     * A RecyclerView has no child views until measured and laid out, here with exact 1080 by 1920
     * specs; returns the i-th visible row.
     */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.EXACTLY | 1080, View.MeasureSpec.EXACTLY | 1920);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    @Test
    public void listShowsPartiesFiltersAndOpensLedger() throws Exception {
        // A Dr balance shows in red. The search matches regardless of case, so "rAV" keeps only
        // Ravi, whose row opens FinalView titled with the party name.
        party("Asha", "1,500.00", "Dr", "1500Dr");
        party("Ravi", "0.00", "Cr", "200.00Cr.");
        PartyListFragment list = host(new PartyListFragment());
        assertEquals(2, list.adapter.getItemCount());
        // the rows and the card button above the banner are on screen
        assertTrue(list.partyList.getHeight() > 0 && list.addButton.getLocalVisibleRect(new android.graphics.Rect()));
        TextView balance = row(list.partyList, 0).findViewById(R.id.clb);
        assertEquals("Balance: 1500Dr", balance.getText().toString());
        assertEquals(list.getResources().getColor(R.color.red), balance.getCurrentTextColor());

        list.onQueryTextChange("rAV");
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("Ravi", list.adapter.items.get(0).label);
        row(list.partyList, 0).performClick();
        Intent open = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(FinalView.class.getName(), open.getComponent().getClassName());
        assertEquals("Ravi", open.getStringExtra("Title"));
        party("Bina", "0.00", "Cr", "0.0Cr"); // made while the ledger was open: back on the list, all parties show
        // Capping the fragment at STARTED and then RESUMED runs its pause and resume, and the
        // resumed list rereads the folders, so Bina counts as the third row.
        list.getParentFragmentManager().beginTransaction().setMaxLifecycle(list, androidx.lifecycle.Lifecycle.State.STARTED).commitNow();
        list.getParentFragmentManager().beginTransaction().setMaxLifecycle(list, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow();
        assertEquals(3, list.adapter.getItemCount());
        // The add button opens Business_card; the rate dialog's positive button opens the market
        // Uri for this package.
        list.addButton.performClick();
        assertEquals(Business_card.class.getName(), shadowOf(list.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        list.rateText.performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=" + list.requireContext().getPackageName(), shadowOf(list.requireActivity()).getNextStartedActivity().getDataString());
    }

    @Test
    public void createPartyWritesFolderAndRefusesBadInput() throws Exception {
        PartyCreateFragment form = host(new PartyCreateFragment());
        // "Abc" is refused as a name, and a GST number of "22AAAA" is refused with the gstnw
        // toast.
        form.nameInput.setText("Abc");
        form.submitButton.performClick();
        assertEquals("Invalid Name", String.valueOf(form.nameInput.getError()));
        form.nameInput.setText("Asha Traders");
        form.addressInput.setText("12 Main Road");
        form.phoneInput.setText("9876543210");
        form.gstNoInput.setText("22AAAA");
        form.submitButton.performClick();
        assertEquals(form.getString(R.string.gstnw), ShadowToast.getTextOfLatestToast());
        form.gstNoInput.setText("");
        // 1500 with an empty GST number is accepted and saved as opening 1,500.00, type Dr and
        // final 1500Dr, with a party image, and the form is cleared. The files appear without
        // idling, so the test polls up to five seconds and then waits 200 ms more.
        form.amountInput.setText("1500");
        form.submitButton.performClick();

        File p = dir("Asha Traders");
        for (int i = 0; i < 100 && !new File(p, "Final_bal.txt").exists(); i++) Thread.sleep(50);
        Thread.sleep(200);
        idle();
        assertEquals("Asha Traders|12 Main Road|9876543210|Customer|1,500.00|Dr|1500Dr", read(p, "Name.txt", "Address.txt", "Phone_No.txt", "Type.txt", "Opening_bal.txt", "Balance_type.txt", "Final_bal.txt"));
        assertTrue(new File(p, "Image.jpg").length() > 0);
        assertEquals("", form.nameInput.getText().toString());

        // Submitting the same name again is refused on the name field.
        form.nameInput.setText("Asha Traders");
        form.submitButton.performClick();
        assertEquals("Name already Exists", String.valueOf(form.nameInput.getError()));
    }

    /**
     * A contacts provider that answers every query with the single row for Meena Shah, whatever
     * Uri, projection or selection is asked; it is registered under ContactsContract.AUTHORITY
     * below.
     */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[]{"Meena Shah", "9812345678"});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void contactPickFillsNameAndPhoneOrAsksForPermission() {
        // Without READ_CONTACTS, focusing the name field shows a dialog.
        PartyCreateFragment denied = host(new PartyCreateFragment());
        denied.nameInput.requestFocus();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        PartyCreateFragment form = host(new PartyCreateFragment());
        form.nameInput.requestFocus();
        // A ListView is given the name field's adapter so the click has a parent to read the item
        // from. Each item is the name and number on two lines, and clicking one splits them into
        // the name and phone fields.
        ListView picker = new ListView(form.requireContext());
        picker.setAdapter(form.nameInput.getAdapter());
        assertEquals("Meena Shah\n9812345678", picker.getItemAtPosition(0));
        form.nameInput.getOnItemClickListener().onItemClick(picker, null, 0, 0);
        assertEquals("Meena Shah", form.nameInput.getText().toString());
        assertEquals("9812345678", form.phoneInput.getText().toString());
    }

    @Test
    public void alterLoadsPartyAndSavesRename() throws Exception {
        // The opening loads as 1200.00 without grouping and the Cr type as the cr string. Saving
        // under a new name moves the folder, leaving none under the old name, and writes the
        // opening back as 1,200.00.
        party("Ravi Kumar", "1,200.00", "Cr", "1200.00Cr");
        AlterFragment form = host(new AlterFragment());
        form.partyNameInput.setText("Ravi Kumar");
        form.partyNameInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle();
        assertEquals("12 Main Road", form.accountField.getText().toString());
        assertEquals("1200.00", form.openingAmountField.getText().toString());
        assertEquals(form.getString(R.string.cr), form.unitSpinner.getText().toString());

        form.nameField.setText("Ravi Kumar Sons");
        form.accountField.setText("99 New Street");
        form.psnButton.performClick();
        idle();
        File p = dir("Ravi Kumar Sons");
        assertFalse(dir("Ravi Kumar").exists());
        assertEquals("99 New Street|1,200.00|Cr|1200.00Cr", read(p, "Address.txt", "Opening_bal.txt", "Balance_type.txt", "Final_bal.txt"));
    }

    /**
     * Asha: a 1,500.00 Dr opening, a 1000 sale, a later 2,000.00 receipt, and one note filed under
     * the sale's folder name.
     */
    static FinalView ledger() throws Exception {
        File p = party("Asha", "1,500.00", "Dr", "1500Dr");
        write(new File(p, "Invoice/Bill1"), "Date.txt", "05/03/2026", "Bill_num.txt", "1", "Type.txt", "Sell", "Bill_Amount.txt", "1000");
        write(new File(p, "Payment/Pay1"), "Date.txt", "10/03/2026", "Bill_Mode.txt", "Receive", "Bill_num.txt", "2", "Bill_Value.txt", "2,000.00");
        write(new File(p, "Note/Bill1"), "Date.txt", "05/03/2026", "Note.txt", "Deliver on Monday");
        return Robolectric.buildActivity(FinalView.class, new Intent().putExtra("Title", "Asha")).setup().get();
    }

    @Test
    public void ledgerShowsEntriesAndBalanceAndOpensEntry() throws Exception {
        FinalView view = ledger();
        // The note is not an entry, so there are two entries. Debit is 1,500 + 1,000 = 2,500.00,
        // credit is 2,000.00 and the final is 500.00, which the ledger writes back to
        // Final_bal.txt as 500.00Dr.
        assertEquals(2, view.entries.size());
        assertEquals("2,000.00|2,500.00|500.00", view.creditView.getText() + "|" + view.debitView.getText() + "|" + view.finalDebitView.getText());
        assertEquals("500.00Dr.", read(dir("Asha"), "Final_bal.txt"));

        // Row 0 is the receipt, which opens Editing with its folder name and value.
        row(view.recordList, 0).performClick();
        Intent edit = shadowOf(view).getNextStartedActivity();
        assertEquals(Editing.class.getName(), edit.getComponent().getClassName());
        assertEquals("Pay1|2,000.00", edit.getStringExtra("pfolder") + "|" + edit.getStringExtra("pvalue"));

        // Bill_Amount.txt holds 1234567.89 without grouping; the value passed to the editor gains
        // a comma every three digits, 1,234,567.89.
        write(new File(party("Big", "0", "Dr", "0Dr"), "Invoice/Bill9"), "Date.txt", "05/03/2026", "Bill_num.txt", "9", "Type.txt", "Sell", "Bill_Amount.txt", "1234567.89");
        FinalView big = Robolectric.buildActivity(FinalView.class, new Intent().putExtra("Title", "Big")).setup().get();
        row(big.recordList, 0).performClick(); // a bill of over a million keeps its cents
        assertEquals("1,234,567.89", shadowOf(big).getNextStartedActivity().getStringExtra("pvalue"));
    }

    @Test
    public void ledgerIsSharedAsPdf() throws Exception {
        // dir("x") two levels up is the Tally folder, whose Information folder holds the business
        // details plus the logo and signature images, written here as small PNGs.
        File info = write(new File(dir("x").getParentFile().getParentFile(), "Information"), "Name.txt", "Tally Shop", "Address.txt", "Market St",
                "Number.txt", "12345", "Email.txt", "a@b.in", "Bank_Name.txt", "SBI", "IFC_CODE.txt", "SBIN0001", "Account_No.txt", "111");
        for (String n : new String[]{"Image.jpg", "Signature.png"})
            try (java.io.FileOutputStream o = new java.io.FileOutputStream(new File(info, n))) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
            }
        FinalView view = ledger();
        // Share builds a PDF and sends it through a chooser; the stream read back through the
        // content resolver starts with the %PDF header.
        view.onMenuItemClick(view.toolbar.getMenu().findItem(R.id.sha));
        idle();
        Intent send = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        try (java.io.InputStream in = view.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals("%PDF", new String(in.readNBytes(4)));
        }
    }

    @Test
    public void noteEditedIsSaved() throws Exception {
        FinalView view = ledger();
        // The cr item shows the notes list; editing the first note in its dialog and confirming
        // rewrites Note.txt in that note's folder.
        view.onMenuItemClick(view.toolbar.getMenu().findItem(R.id.cr));
        assertEquals("Deliver on Monday", ((TextView) row(view.noteList, 0).findViewById(R.id.nt)).getText().toString());
        view.noteList.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nt)).setText("Deliver on Tuesday");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Deliver on Tuesday", read(new File(dir("Asha"), "Note/Bill1"), "Note.txt"));
    }

    @Test
    public void dateFilterNarrowsEntries() throws Exception {
        FinalView view = ledger();
        // Confirming the filter with no dates chosen gives the nrffd toast.
        view.onMenuItemClick(view.toolbar.getMenu().findItem(R.id.filter));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(view.getString(R.string.nrffd), ShadowToast.getTextOfLatestToast());

        view.onMenuItemClick(view.toolbar.getMenu().findItem(R.id.filter));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Each date field opens a picker fragment tagged sd or ed, and onDateSet is called on it
        // directly; month 2 shows as 03 because months count from zero. The range keeps only the
        // sale, bill number 1, while Final_bal.txt keeps the whole-ledger 500.00Dr.
        view.startDateInput.performClick();
        idle();
        view.onDateSet((DatePickerDialog) view.getSupportFragmentManager().findFragmentByTag("sd"), 2026, 2, 1);
        view.endDateInput.performClick();
        idle();
        view.onDateSet((DatePickerDialog) view.getSupportFragmentManager().findFragmentByTag("ed"), 2026, 2, 7);
        assertEquals("01/03/2026|07/03/2026", view.startDateInput.getText() + "|" + view.endDateInput.getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, view.entries.size());
        assertEquals("1", view.entries.get(0).billNo);
        assertEquals("500.00Dr.", read(dir("Asha"), "Final_bal.txt"));
    }
}
