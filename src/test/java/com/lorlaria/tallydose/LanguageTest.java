/*
 * Runs the ledger, bill editing and language switch under the Punjabi locale. The first tests show
 * that entries whose type text is saved in another language, or in Punjabi, still take the sale
 * and receipt branches. Test data is written as plain files under Tally/ in the app's files
 * directory, as party, bill and stock folders, before the activity under test is built. The switch
 * helper walks the drawer of Start to the language screen and through the recreation that follows,
 * and the last two tests build on it.
 */
package com.lorlaria.tallydose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.listeners.LanguageFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.TreeSet;

/** In Punjabi: entries saved in other languages and in Punjabi take their branches; a switch to Hindi from the drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pa")
public class LanguageTest {
    /**
     * Makes Tally/<dir> and writes name, text pairs into it as UTF-8, which the non-Latin type
     * texts need; an odd count of arguments throws on the missing text.
     */
    static File write(String dir, String... nameText) throws Exception {
        File d = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Tally/" + dir);
        d.mkdirs();
        for (int i = 0; i < nameText.length; i += 2) Files.write(new File(d, nameText[i]).toPath(), nameText[i + 1].getBytes("UTF-8"));
        return d;
    }

    @Test
    public void ledgerReadsHindiSaleAndGujaratiReceipt() throws Exception {
        // The opening 1,500.00 Dr plus the 1000 sale gives the 2,500.00 debit; the 2,000.00
        // receipt is the credit.
        write("Party/Asha", "Image.jpg", "x", "Opening_bal.txt", "1,500.00", "Balance_type.txt", "Dr", "Final_bal.txt", "1500Dr");
        write("Party/Asha/Invoice/B1", "Date.txt", "05/03/2026", "Bill_num.txt", "1", "Type.txt", "बेचना", "Bill_Amount.txt", "1000");
        write("Party/Asha/Payment/P1", "Date.txt", "10/03/2026", "Bill_Mode.txt", "મેળવવું", "Bill_num.txt", "2", "Bill_Value.txt", "2,000.00");
        FinalView view = Robolectric.buildActivity(FinalView.class, new Intent().putExtra("Title", "Asha")).setup().get();
        assertEquals("2,000.00|2,500.00", view.creditView.getText() + "|" + view.debitView.getText());
        RecyclerView list = view.recordList;
        // A RecyclerView has no rows until it is measured and laid out; EXACTLY ored with the size
        // builds each exact spec.
        list.measure(View.MeasureSpec.EXACTLY | 1080, View.MeasureSpec.EXACTLY | 1920);
        list.layout(0, 0, 1080, 1920);
        // The set sorts the two opened entries, so the assertion does not depend on row order.
        // Each ptype arrives as the Punjabi label; the receipt opens Editing and the sale opens
        // Bill_Editing.
        TreeSet<String> opened = new TreeSet<>();
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).performClick();
            Intent open = shadowOf(view).getNextStartedActivity();
            opened.add(open.getStringExtra("ptype") + ">" + open.getComponent().getClassName());
        }
        assertEquals("[ਪ੍ਰਾਪਤ ਕਰੋ>com.lorlaria.tallydose.Editing, ਵੇਚੋ>com.lorlaria.tallydose.Bill_Editing]", opened.toString());
    }

    @Test
    public void deletingPunjabiSaleGivesStockBack() throws Exception {
        // A sale of 5 Pcs of Soap, each saved line ending in a newline; the stock holds 45 before
        // the deletion.
        write("Party/Ram/Invoice/B1", "Bill_num.txt", "7", "Date.txt", "1/1/2026", "Type.txt", "ਵੇਚੋ", "Item_name.txt", "Soap\n",
                "Quantity.txt", "5Pcs\n", "Rate.txt", "10.00\n", "Value.txt", "50.00\n");
        File stock = write("Stock/Soap", "Reporting_unit.txt", "Pcs", "Cu_Quantity.txt", "45");
        Bill_Editing e = Robolectric.buildActivity(Bill_Editing.class, new Intent().putExtra("panamae", "Ram").putExtra("pfolder", "B1")
                .putExtra("pvalue", "50.00").putExtra("pDate", "1/1/2026").putExtra("ptype", "ਵੇਚੋ").putExtra("billno", "7")).setup().get();
        // Delete from the menu asks for confirmation; after the positive button the 5 sold pieces
        // go back, 45 + 5 = 50, written without a unit.
        e.onMenuItemClick(e.toolbar.getMenu().findItem(R.id.dele));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50", new String(Files.readAllBytes(new File(stock, "Cu_Quantity.txt").toPath())));
    }

    /** From the tabs: drawer, Language, Hindi; gives the recreated Start. */
    static Start switchToHindi() {
        // Builds Start fresh on each call. nav_language opens the language screen and radioButton2
        // picks Hindi, which recreates the activity, so the controller's current instance is
        // returned only after idling.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        ActivityController<Start> ctl = Robolectric.buildActivity(Start.class).setup();
        ctl.get().navigationView.getMenu().performIdentifierAction(R.id.nav_language, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ctl.get().findViewById(R.id.radioButton2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ctl.get();
    }

    @Test
    public void afterSwitchToHindiLayoutLabelAndMenuTitleReadHindi() {
        Start act = switchToHindi();
        // After the switch, the party screen's help label and the reg menu title must both come
        // from the Hindi resources.
        act.navigationView.getMenu().performIdentifierAction(R.id.nav_party, 0);
        shadowOf(Looper.getMainLooper()).idle();
        TextView help = act.getSupportFragmentManager().findFragmentById(R.id.frame1).requireView().findViewById(R.id.help);
        assertEquals("सहायता|बिज़नेस बुक", help.getText() + "|" + act.toolbar.getMenu().findItem(R.id.reg).getTitle());
    }

    @Test
    public void afterSwitchLanguageScreenHidesTabsAndBackReturnsToThem() {
        Start act = switchToHindi();
        // The language screen stays in frame1 after the switch, with tabs and pager hidden; back
        // must bring both back without finishing Start.
        assertTrue(act.getSupportFragmentManager().findFragmentById(R.id.frame1) instanceof LanguageFragment);
        assertEquals(View.GONE + "|" + View.GONE, act.tabLayout.getVisibility() + "|" + act.viewPager.getVisibility());
        act.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE + "|" + View.VISIBLE + "|false", act.tabLayout.getVisibility() + "|" + act.viewPager.getVisibility() + "|" + act.isFinishing());
    }
}
