package com.lorlaria.tallydose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.TreeSet;

/** The app in Punjabi reads entries saved while it was in Hindi and Gujarati and takes their branches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pa")
public class LanguageTest {
    static void write(String dir, String... nameText) throws Exception {
        File d = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Tally/" + dir);
        d.mkdirs();
        for (int i = 0; i < nameText.length; i += 2) Files.write(new File(d, nameText[i]).toPath(), nameText[i + 1].getBytes("UTF-8"));
    }

    @Test
    public void ledgerReadsOtherLanguagesAndOpensEachEntryInItsScreen() throws Exception {
        write("Party/Asha", "Image.jpg", "x", "Name.txt", "Asha", "Address.txt", "Main Road", "Phone_No.txt", "98765", "Type.txt", "ग्राहक",
                "Opening_bal.txt", "1,500.00", "Balance_type.txt", "Dr", "Final_bal.txt", "1500Dr");
        // a sale saved in Hindi and a receipt saved in Gujarati
        write("Party/Asha/Invoice/Bill1", "Date.txt", "05/03/2026", "Bill_num.txt", "1", "Type.txt", "बेचना", "Bill_Amount.txt", "1000");
        write("Party/Asha/Payment/Pay1", "Date.txt", "10/03/2026", "Bill_Mode.txt", "મેળવવું", "Bill_num.txt", "2", "Bill_Value.txt", "2,000.00");
        FinalView view = Robolectric.buildActivity(FinalView.class, new Intent().putExtra("Title", "Asha")).setup().get();
        // receipt on the credit side; sale and opening debit on the debit side
        assertEquals("2,000.00|2,500.00", view.creditView.getText() + "|" + view.debitView.getText());
        RecyclerView list = view.recordList;
        list.measure(View.MeasureSpec.EXACTLY | 1080, View.MeasureSpec.EXACTLY | 1920);
        list.layout(0, 0, 1080, 1920);
        TreeSet<String> opened = new TreeSet<>();
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).performClick();
            Intent open = shadowOf(view).getNextStartedActivity();
            opened.add(open.getStringExtra("ptype") + ">" + open.getComponent().getClassName());
        }
        assertEquals("[ਪ੍ਰਾਪਤ ਕਰੋ>com.lorlaria.tallydose.Editing, ਵੇਚੋ>com.lorlaria.tallydose.Bill_Editing]", opened.toString());
    }

    @Test
    public void deletingSaleMadeInPunjabiGivesStockBack() throws Exception {
        write("Party/Ram/Invoice/B1", "Bill_num.txt", "7", "Date.txt", "1/1/2026", "Type.txt", "ਵੇਚੋ", "Item_name.txt", "Soap\n",
                "Quantity.txt", "5Pcs\n", "Rate.txt", "10.00\n", "Value.txt", "50.00\n");
        write("Stock/Soap", "Item_Name.txt", "Soap", "Reporting_unit.txt", "Pcs", "Cu_Quantity.txt", "45");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Bill_Editing.class).putExtra("panamae", "Ram").putExtra("pfolder", "B1")
                .putExtra("pvalue", "50.00").putExtra("pDate", "1/1/2026").putExtra("ptype", "ਵੇਚੋ").putExtra("billno", "7");
        Bill_Editing e = Robolectric.buildActivity(Bill_Editing.class, open).setup().get();
        e.onMenuItemClick(e.toolbar.getMenu().findItem(R.id.dele));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File stock = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Tally/Stock/Soap/Cu_Quantity.txt");
        assertEquals("50", new String(Files.readAllBytes(stock.toPath())));
    }
}
