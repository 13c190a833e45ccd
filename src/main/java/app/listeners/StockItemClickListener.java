/*
 * When a stock item is picked in the bill fragment, reads the item's reporting unit from a folder
 * named after it under Tally/Stock/ and shows it in the quantity-type label. It then hands that
 * folder to a background loader for the rate. Read failures are only printed as a stack trace.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.ViewStringHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StockItemClickListener implements AdapterView.OnItemClickListener {
    public final BillFragment fragment;

    public StockItemClickListener(BillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long selectedId) {
         BillFragment fragment = this.fragment;
         String selectedItem = (String) adapterView.getItemAtPosition(i);
         File stockFile = new File( /*filesDir*/fragment.requireContext().getFilesDir(),  /*folder*/ViewStringHelper.concatThree("Tally/Stock/", selectedItem, ""));
        // The read is guarded by the fragment's stockDir. If the item has no Reporting_unit.txt,
        // the FileNotFoundException is caught and the label keeps its earlier text.
        if (fragment.stockDir.exists()) {
            try {
                File repUnitFile = new File(stockFile, "Reporting_unit.txt");
                BufferedReader reportReader = new BufferedReader(new FileReader(repUnitFile));
                StringBuilder reportText = new StringBuilder();
                String line;
                while ((line = reportReader.readLine()) != null)
                    reportText.append(line);
                reportReader.close();
                fragment.quantityTypeLabel.setText(reportText.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The path is rebuilt the same way, so it names the same folder as above.
        stockFile = new File( /*filesDir*/fragment.requireContext().getFilesDir(),  /*folder*/ViewStringHelper.concatThree("Tally/Stock/", selectedItem, ""));
        if (stockFile.exists()) {
             // The rate is read off the main thread, and each pick creates its own single-thread
             // executor.
             ExecutorService executor = Executors.newSingleThreadExecutor();
             executor.execute(new RateFileLoader(fragment, stockFile));
        }
    }
}
