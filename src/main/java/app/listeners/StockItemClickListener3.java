/*
 * When a stock name is picked from the list, reads that stock's Reporting_unit.txt from
 * filesDir/Tally/Stock/<name> and shows its text in the quantityTypeView of Bill_Editing.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lorlaria.tallydose.Bill_Editing;

import app.util.ViewStringHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Objects;

public final class StockItemClickListener3 implements AdapterView.OnItemClickListener {
    public final Bill_Editing activity;

    public StockItemClickListener3(Bill_Editing activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        Bill_Editing activity = this.activity;
        Objects.requireNonNull(activity);
        // The adapter must hold Strings, or this cast throws ClassCastException.
        String directoryName = (String) parent.getItemAtPosition(position);
        File directory = new File(activity.getFilesDir(), ViewStringHelper.concatThree("Tally/Stock/", directoryName, ""));
        // The read is guarded by activity.invoiceDir, not by the directory built above.
        if (activity.invoiceDir.exists()) {
            try {
                File reportingFile = new File(directory, "Reporting_unit.txt");
                BufferedReader bufferedReader = new BufferedReader(new FileReader(reportingFile));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                // readLine drops line breaks, so a file holding "Box" and "es" on two lines yields
                // "Boxes".
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                bufferedReader.close();
                String result = stringBuilder.toString();
                activity.quantityTypeView.setText(result);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
