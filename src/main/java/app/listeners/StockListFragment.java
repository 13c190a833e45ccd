/*
 * Lists every stock item folder under Tally/Stock with its quantity, rate and value, and shows the
 * overall quantity and value totals. onViewCreated binds the views. Each onStart clears the three
 * lists, rereads every folder, adds up the totals and sets a new adapter on the recycler over
 * stockItems. The quantity and value lists must stay aligned by index so the totals loop can read
 * both at the same position.
 */
package app.listeners;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaria.tallydose.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StockListFragment extends Fragment {

    public TextView noRecordsView, totalValueView, totalQuantityView;
    public RecyclerView stockRecycler;
    /**
     * These lists are refilled by onStart, so rows and totals do not double on return.
     */
    public final List<StockItem> stockItems = new ArrayList<>();
    public final List<Integer> stockQuantities = new ArrayList<>();
    public final List<Float> stockValues = new ArrayList<>();


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        totalQuantityView = view.findViewById(R.id.tq);
        noRecordsView = view.findViewById(R.id.norec);
        stockRecycler = view.findViewById(R.id.sr);
        totalValueView = view.findViewById(R.id.ts);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing first makes each return to the screen rebuild the data from disk instead of
        // appending to it.
        stockItems.clear();
        stockQuantities.clear();
        stockValues.clear();
        File reference = new File(requireContext().getFilesDir(), "Tally/Stock");
        if (reference.exists()) {
            String[] stockList = reference.list();
            // Each entry name is used as the stock item name and as the folder to read.
            for (String s: stockList) {
                try {
                    // A missing or empty Cu_Quantity.txt leaves the quantity at 0.
                    int quantity = 0;
                    File stockDir = new File(requireContext().getFilesDir(), "Tally/Stock/" + s);
                    File cuFile = new File(stockDir, "Cu_Quantity.txt");
                    if (cuFile.exists()) {
                        BufferedReader reader = new BufferedReader(new FileReader(cuFile));
                        String l;
                        StringBuilder c = new StringBuilder();
                        while ((l = reader.readLine()) != null) {
                            c.append(l);
                        }
                        if (!c.toString().isEmpty())
                            quantity = Integer.parseInt(String.valueOf(c));
                        reader.close();
                    }
                    File rateFile = new File(stockDir, "Rate.txt");
                    // Rate.txt and Reporting_unit.txt are required. If either is missing,
                    // FileReader throws, a toast is shown and the item is skipped before anything
                    // is added to the lists.
                    BufferedReader reader1 = new BufferedReader(new FileReader(rateFile));
                    String l1;
                    StringBuilder r = new StringBuilder();
                    while ((l1 = reader1.readLine()) != null) {
                        r.append(l1);
                    }
                    reader1.close();
                    String reportingRate = String.valueOf(r);
                    File unitFile = new File(stockDir, "Reporting_unit.txt");
                    BufferedReader reader2 = new BufferedReader(new FileReader(unitFile));
                    String l2;
                    StringBuilder u = new StringBuilder();
                    while ((l2 = reader2.readLine()) != null) {
                        u.append(l2);
                    }
                    reader2.close();
                    // The quantity and unit are joined with no space. For example, quantity 3 and
                    // unit "kg" give "3kg".
                    String reportingQuantity = quantity+u.toString();
                    String r_e_a_l=r.toString();
                    // Value is quantity times rate. For example, quantity 3 at rate "12.5" gives
                    // 37.5, formatted as "37.50".
                    float f_i_nal=quantity*Float.parseFloat(r_e_a_l);
                    String stockValue=String.format(Locale.US,"%.2f",f_i_nal);
                    // Both aligned lists are filled only after every read has succeeded, so their
                    // indexes always match stockItems.
                    stockQuantities.add(Integer.parseInt(String.valueOf(quantity)));
                    stockValues.add(Float.parseFloat(stockValue));
                    StockItem stockItem = new StockItem(s, reportingQuantity, reportingRate,stockValue);
                    stockItems.add(stockItem);
                } catch (IOException e) {
                    Toast.makeText(getContext(), R.string.eoo, Toast.LENGTH_SHORT).show();
                }
            }
            // The quantity total is a long and the value total is a double, so summing many items
            // has more range than each stored entry.
            long totalQuantity = 0;
            double totalValue = 0;
            for(int i=0;i<stockQuantities.size();i++){
                totalQuantity = totalQuantity + stockQuantities.get(i);
                totalValue=totalValue+(double) stockValues.get(i);
            }
            totalQuantityView.setText(String.valueOf(totalQuantity));
            String st = String.format(Locale.US,"%.2f", totalValue);
            // A negative total turns the value text red. The color is never set back within this
            // method.
            if (st.startsWith("-")) {
                totalValueView.setTextColor(requireContext().getResources().getColor(R.color.red));
            }
            totalValueView.setText(st);
        } else {
            // When the stock folder is missing, only the no-records view is shown, and the total
            // views keep whatever text they had.
            noRecordsView.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        stockRecycler.setLayoutManager(layoutManager);
        // A new adapter is created on every onStart over the freshly rebuilt stockItems list.
        StockListAdapter adapter = new StockListAdapter(stockItems, requireContext());
        stockRecycler.setAdapter(adapter);
     
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.viewstockk, container,false);
    }
}
