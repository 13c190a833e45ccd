/*
 * Exercises the stock and reminder features reached from the Start activity. Stock items are
 * created, listed with totals, altered and deleted; each one is kept as a folder under Tally/Stock
 * with one text file per field. Reminders are added, scheduled with an alarm, fired, turned off
 * and deleted; each one is kept as a folder under Tally/Alarm. init() builds a fresh Start before
 * every test. The helpers open drawer screens or the reminder tab, fill and submit forms, press
 * the latest dialog's buttons and read the stored files back. List rows are reached through row(),
 * which lays the RecyclerView out first.
 */
package com.lorlaria.tallydose;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AlterStockFragment;
import app.listeners.CreateStockFragment;
import app.listeners.ReminderFragment;
import app.listeners.StockListFragment;

import com.google.firebase.FirebaseApp;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StockTest {
    /**
     * start is rebuilt by init() for each test, and drawer, reminders and schedule all act on that
     * instance.
     */
    Context ctx;
    Start start;

    @Before
    public void init() {
        ctx = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(ctx);
        start = Robolectric.buildActivity(Start.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void press(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    /**
     * Reads a whole stored field as text in the platform charset. A missing file throws, which
     * fails the test.
     */
    static String read(File dir, String name) throws Exception {
        return new String(Files.readAllBytes(new File(dir, name).toPath()));
    }

    /**
     * Each stock item and each reminder title has its own folder, and the tests read its .txt
     * fields through these paths.
     */
    File stock(String item) {
        return new File(ctx.getFilesDir(), "Tally/Stock/" + item);
    }

    File alarm(String title) {
        return new File(ctx.getFilesDir(), "Tally/Alarm/" + title);
    }

    /**
     * Joins the named .txt files with single spaces in the order given, so a single assertEquals
     * can check several fields at once. trim drops only the trailing space.
     */
    String files(File dir, String... names) throws Exception {
        StringBuilder b = new StringBuilder();
        for (String n : names) b.append(read(dir, n + ".txt")).append(' ');
        return b.toString().trim();
    }

    <T extends Fragment> T drawer(int id) {
        start.navigationView.getMenu().performIdentifierAction(id, 0);
        idle();
        return (T) start.getSupportFragmentManager().findFragmentById(R.id.frame1);
    }

    /**
     * quantityField and rateField hold the two unit numbers, stored as Unit1 and Unit2, and are
     * fixed here at 1 and 10. srField is the rate and remarksField the opening quantity, as the
     * file checks in the first test show.
     */
    void createStock(String name, String rate, String qty) {
        CreateStockFragment f = drawer(R.id.nav_create_stock);
        f.partyField.setText(name);
        f.quantityField.setText("1");
        f.rateField.setText("10");
        f.srField.setText(rate);
        f.remarksField.setText(qty);
        f.submitButton.performClick();
        idle();
    }

    /**
     * Measures and lays out the list at exactly 1000 by 1500 pixels so that RecyclerView binds the
     * rows that fit. Without a layout pass, findViewHolderForAdapterPosition returns null for
     * every row.
     */
    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 1500);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(RecyclerView rv, int i, int id) {
        return ((TextView) row(rv, i).findViewById(id)).getText().toString();
    }

    /**
     * Turning GST on and entering HSN 1701 with rate 5 shows 2.5 in firstLabel, half the rate, and
     * opens a dialog that is then confirmed. The saved files hold units KG, PCS and bags without
     * the test setting them. The rate is stored as 12.50 and the quantity twice, as Quantity and
     * Cu_Quantity, and the form is cleared afterwards.
     */
    @Test
    public void createStockWritesItsFilesAndRefusesBadInput() throws Exception {
        CreateStockFragment f = drawer(R.id.nav_create_stock);
        f.gstSwitch.performClick();
        f.firstField.setText("1701");
        f.secondField.setText("5");
        assertEquals("2.5", f.firstLabel.getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        f.partyField.setText("Sugar");
        f.quantityField.setText("1");
        f.rateField.setText("50");
        f.srField.setText("12.5");
        f.remarksField.setText("4");
        f.submitButton.performClick();
        idle();
        File d = stock("Sugar");
        assertEquals("Sugar KG PCS bags 1 50 12.50 4 4 1701 5", files(d, "Item_Name", "Unit", "Reporting_unit", "Alternate_unit", "Unit1", "Unit2", "Rate", "Quantity", "Cu_Quantity", "Hsn", "Gst"));
        assertEquals("", f.partyField.getText().toString());
        // empty name, duplicate name, missing unit quantities
        f.submitButton.performClick();
        assertEquals("Invalid Name", f.partyField.getError());
        f.partyField.setText("Sugar");
        f.submitButton.performClick();
        assertEquals(ctx.getString(R.string.sae), ShadowToast.getTextOfLatestToast());
        // Salt passes the name checks, but the unit fields were cleared by the last save, so
        // warningLabel appears and no folder is written.
        f.partyField.setText("Salt");
        f.submitButton.performClick();
        assertEquals(View.VISIBLE, f.warningLabel.getVisibility());
        assertFalse(stock("Salt").exists());
        // a rate typed without a quantity is kept; a rate that is no number saves nothing
        createStock("Tea", "5", "");
        assertEquals("5.00 0 0", files(stock("Tea"), "Rate", "Quantity", "Cu_Quantity"));
        // "." is not a number, so the eo message must appear and no Rice folder may be left
        // behind.
        createStock("Rice", ".", "2");
        assertEquals(ctx.getString(R.string.eo), ShadowToast.getTextOfLatestToast());
        assertFalse(stock("Rice").exists());
    }

    /**
     * A Bill_Editing screen opened on a prepared bill offers to create stock. After the first
     * dialog is confirmed, the 80 typed into discountEdit ends up in Rate.txt. With no quantity
     * entered, Quantity.txt holds 0.
     */
    @Test
    public void stockMadeFromABillKeepsTheRateTypedWithoutQuantity() throws Exception {
        createStock("Soap", "10", "5");
        File bill = new File(ctx.getFilesDir(), "Tally/Party/Ram/Invoice/Bill1");
        bill.mkdirs();
        // Pairs of file name and content, each content ending in a newline, fill the bill folder:
        // the item, the quantity with its unit, the rate and the value.
        String[] saved = {"Item_name", "Soap\n", "Quantity", "1PCS\n", "Rate", "10.00\n", "Value", "10.00\n"};
        for (int i = 0; i < saved.length; i += 2) Files.write(new File(bill, saved[i] + ".txt").toPath(), saved[i + 1].getBytes());
        // The extras carry the same folder names and value as the bill files written above.
        Bill_Editing e = Robolectric.buildActivity(Bill_Editing.class, new Intent(ctx, Bill_Editing.class).putExtra("panamae", "Ram").putExtra("pfolder", "Bill1").putExtra("pvalue", "10.00")).setup().get();
        idle();
        e.showCreateStockDialog();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        e.stockNameField.setText("Oil");
        e.cgstEdit.setText("1");
        e.sgstEdit.setText("10");
        e.discountEdit.setText("80");
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        assertEquals("80 0", files(stock("Oil"), "Rate", "Quantity"));
    }

    /**
     * Sugar at 12.50 times 4 gives 50.00 and Salt at 2 times 10 gives 20.00, so the totals are 14
     * and 70.00. Row order is not fixed, so the Sugar row is found by its name. A long press
     * followed by the negative button deletes the item and shows the sd message.
     */
    @Test
    public void stockListShowsItemsWithTotalsAndDeletesOnLongPress() {
        createStock("Sugar", "12.5", "4");
        createStock("Salt", "2", "10");
        StockListFragment l = drawer(R.id.nav_stock);
        RecyclerView rv = l.stockRecycler;
        assertEquals(2, rv.getAdapter().getItemCount());
        int sugar = text(rv, 0, R.id.sn).equals("Sugar") ? 0 : 1;
        assertEquals("4PCS 12.50 50.00", text(rv, sugar, R.id.sq) + " " + text(rv, sugar, R.id.su) + " " + text(rv, sugar, R.id.sv));
        assertEquals("14", l.totalQuantityView.getText().toString());
        assertEquals("70.00", l.totalValueView.getText().toString());
        row(rv, sugar).performLongClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(stock("Sugar").exists());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(ctx.getString(R.string.sd), ShadowToast.getTextOfLatestToast());
        // an item missing its rate is left out of the list and the totals
        new File(stock("Salt"), "Rate.txt").delete();
        // Reopening the screen rereads the folders. The item without Rate.txt is skipped with the
        // eoo message, which leaves the totals at 0 and 0.00.
        l = drawer(R.id.nav_stock);
        assertEquals("0 0.00", l.totalQuantityView.getText() + " " + l.totalValueView.getText());
        assertEquals(ctx.getString(R.string.eoo), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Picking Sugar loads its name, rate and quantity. Renaming it to the taken name Salt is
     * refused with nae. A free name moves the folder, so the old Sugar folder is gone.
     */
    @Test
    public void alterStockLoadsRenamesAndSavesOrRefusesATakenName() throws Exception {
        createStock("Sugar", "12.5", "4");
        createStock("Salt", "2", "10");
        AlterStockFragment a = drawer(R.id.nav_alter_stock);
        pick(a, "Sugar");
        assertEquals("Sugar 12.50 4", a.partyField.getText() + " " + a.srField.getText() + " " + a.remarksField.getText());
        a.partyField.setText("Salt");
        a.saveButton.performClick();
        assertEquals(ctx.getString(R.string.nae), ShadowToast.getTextOfLatestToast());
        a.partyField.setText("Brown Sugar");
        a.srField.setText("15");
        a.remarksField.setText("6");
        a.saveButton.performClick();
        idle();
        File d = stock("Brown Sugar");
        assertFalse(stock("Sugar").exists());
        assertEquals("Brown Sugar 15.00 6 6", files(d, "Item_Name", "Rate", "Quantity", "Cu_Quantity"));
        // lowering the quantity lowers the current stock by as much
        pick(a, "Brown Sugar");
        a.remarksField.setText("3");
        a.saveButton.performClick();
        idle();
        // From 6 and 6, setting the quantity to 3 lowers Cu_Quantity by the same 3.
        assertEquals("3 3", files(d, "Quantity", "Cu_Quantity"));
        // a rate typed without a quantity is kept; a quantity typed on a stored 0 sets both files
        pick(a, "Brown Sugar");
        a.srField.setText("20");
        a.remarksField.setText("");
        a.saveButton.performClick();
        idle();
        // With the quantity left empty, the rate is saved as 20.00 and both quantity files become
        // 0.
        assertEquals("20.00 0 0", files(d, "Rate", "Quantity", "Cu_Quantity"));
        pick(a, "Brown Sugar");
        a.remarksField.setText("8");
        a.saveButton.performClick();
        idle();
        assertEquals("8 8", files(d, "Quantity", "Cu_Quantity"));
        // a rate that is no number ends in a message
        pick(a, "Brown Sugar");
        a.srField.setText(".");
        a.saveButton.performClick();
        assertEquals(ctx.getString(R.string.ecys), ShadowToast.getTextOfLatestToast());
        // an empty stored GST rate loads as 0
        Files.write(new File(stock("Salt"), "Hsn.txt").toPath(), "1701".getBytes());
        // Writing an empty byte array leaves Gst.txt present but empty, which is different from a
        // missing file.
        Files.write(new File(stock("Salt"), "Gst.txt").toPath(), new byte[0]);
        pick(a, "Salt");
        assertEquals("0.0", a.cgstView.getText().toString());
    }

    /**
     * No dropdown is shown. The item-click listener is called directly, with null parent and view
     * and position 0, after the name has been typed into the search box.
     */
    static void pick(AlterStockFragment a, String name) {
        a.stockSearch.setText(name);
        a.stockSearch.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    /**
     * Moves the pager to page 4 without animation and fetches the reminder page by its tag, f4.
     */
    ReminderFragment reminders() {
        start.viewPager.setCurrentItem(4, false);
        idle();
        return (ReminderFragment) start.getSupportFragmentManager().findFragmentByTag("f4");
    }

    /**
     * Opens the add dialog, types the title into the dialog's EditText and confirms with the
     * positive button.
     */
    void addTitle(ReminderFragment r, String title) {
        r.addButton.performClick();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(title);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Clicking the first row must start AddReminderActivity, and its intent is used to build that
     * activity. The pickers' listeners are called directly with 15 January 2030 (month index 0)
     * and 09:30, and the dialog that follows is confirmed.
     */
    void schedule(ReminderFragment r, String msg) {
        row(r.list, 0).performClick();
        Intent i = shadowOf(start).getNextStartedActivity();
        AddReminderActivity a = Robolectric.buildActivity(AddReminderActivity.class, i).setup().get();
        a.titleInput.setText(msg);
        a.dateLayout.performClick();
        idle();
        DatePickerDialog dp = (DatePickerDialog) a.getSupportFragmentManager().findFragmentByTag("Date Picker");
        dp.getOnDateSetListener().onDateSet(dp, 2030, 0, 15);
        a.timeLayout.performClick();
        idle();
        TimePickerDialog tp = (TimePickerDialog) a.getSupportFragmentManager().findFragmentByTag("Time Picker");
        tp.getOnTimeSetListener().onTimeSet(tp, 9, 30, 0);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * A new title writes Active.txt as false and adds a row. A repeated title shows tae, a blank
     * one shows "Invalid Title", and neither adds to the list. Scheduling stores the date as
     * day/month/year with a 1-based month, plus the message and Active true. It also sets one
     * alarm for 2030-01-15 09:30 local time.
     */
    @Test
    public void reminderIsCreatedScheduledNotifiedAndListed() throws Exception {
        ReminderFragment r = reminders();
        addTitle(r, "Rent");
        assertTrue(r.list.getHeight() > 0);
        assertEquals("false", read(alarm("Rent"), "Active.txt"));
        assertEquals("Rent", text(r.list, 0, R.id.recycle_title));
        addTitle(r, "Rent");
        assertEquals(ctx.getString(R.string.tae), ShadowToast.getTextOfLatestToast());
        addTitle(r, " ");
        assertEquals("Invalid Title", ShadowToast.getTextOfLatestToast());
        assertEquals(1, r.reminders.size());

        schedule(r, "Pay the rent");
        File d = alarm("Rent");
        assertEquals("15/1/2030 Pay the rent true", files(d, "Date", "Message", "Active"));
        addTitle(r, "Tax");
        // Adding Tax reloads the rows, whose order is not fixed, so Rent's row is found by its
        // title and must show a bell.
        assertNotNull(bell(r.list, text(r.list, 0, R.id.recycle_title).equals("Rent") ? 0 : 1));
        ShadowAlarmManager.ScheduledAlarm s = alarms().getNextScheduledAlarm();
        assertEquals("2030-01-15 09:30", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(s.triggerAtTime));

        // the alarm fires
        new AlertReceiver().onReceive(ctx, shadowOf(s.operation).getSavedIntent());
        Notification n = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals(2131230937, n.getSmallIcon().getResId());
        assertEquals("reminders", n.getChannelId());
        assertEquals("Rent", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Pay the rent", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("false", read(d, "Active.txt"));
        // reloaded, the list shows no bell, also on the row that showed Rent's
        addTitle(r, "Water");
        // The three rows are Rent, Tax and Water, and none of them is active.
        for (int i = 0; i < 3; i++) assertNull(bell(r.list, i));
    }

    /**
     * Returns the drawable of the row's active_image; null means no bell is shown.
     */
    static Object bell(RecyclerView rv, int i) {
        return ((ImageView) row(rv, i).findViewById(R.id.active_image)).getDrawable();
    }

    @Test
    public void reminderIsTurnedOffAndDeletedWithItsAlarm() throws Exception {
        ReminderFragment r = reminders();
        addTitle(r, "Tax");
        schedule(r, "File tax");
        assertEquals(1, alarms().getScheduledAlarms().size());
        // The activity is built directly for Tax with an empty date extra, not from a row click.
        // Pressing fab must cancel the one alarm, write Active false and show the rc message.
        AddReminderActivity a = Robolectric.buildActivity(AddReminderActivity.class, new Intent(ctx, AddReminderActivity.class).putExtra("name", "Tax").putExtra("date", "")).setup().get();
        a.fab.performClick();
        assertEquals(0, alarms().getScheduledAlarms().size());
        assertEquals("false", read(alarm("Tax"), "Active.txt"));
        assertEquals(ctx.getString(R.string.rc), ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        a.fab.performClick(); // already off: a snackbar, no second cancel
        assertEquals(toasts, ShadowToast.shownToastCount());

        schedule(r, "File tax");
        // After Tax is scheduled again, a long press followed by the positive button must delete
        // its folder, its row and its alarm.
        row(r.list, 0).performLongClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(alarm("Tax").exists());
        assertEquals(0, r.list.getAdapter().getItemCount());
        assertEquals(0, alarms().getScheduledAlarms().size());
    }
}
