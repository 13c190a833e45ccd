/*
 * Screen for editing an existing stock entry. onViewCreated binds the form views. Then, on every
 * resume, the fragment loads ads, fills the stock search dropdown from the entries under
 * Tally/Stock/, and wires the save, stock-pick and GST-switch listeners. The public fields are the
 * state that those listener classes read and write. updateUnitLabels keeps the unit-conversion
 * labels and the valid flag in step with the second and third unit boxes. onResume relies on views
 * bound in onViewCreated, which the fragment lifecycle always runs first.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.ViewStringHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorlaria.tallydose.R;

import java.io.File;
import java.util.HashMap;

public class AlterStockFragment extends Fragment {

    public TextView resultLabel;
    public TextView equalsLabel;
    public TextView stockWarning;
    public EditText quantityField;
    public EditText rateField;
    public EditText partyField;
    public EditText srField;
    public EditText remarksField;
    public AutoCompleteTextView unitSpinner1;
    public AutoCompleteTextView unitSpinner2;
    public AutoCompleteTextView unitSpinner3;
    public AutoCompleteTextView stockSearch;
    public String selectedStock;
    public String gstStatus;
    public TextView perLabel;
    // A loaded item was saved with two different units, so it starts valid.
    public boolean valid = true;
    public File stockDir;
    /**
     * Maps each entry name in the stock folder to its position in the array that File.list
     * returned; it is rebuilt on each resume.
     */
    public HashMap<String, Integer> stockIndex;
    public ViewGroup container;
    /**
     * Static, so one loaded interstitial is shared by every instance of this fragment.
     */
    public static InterstitialAd interstitialAd;
    public SwitchMaterial gstSwitch;
    public TextView cgstView;
    public TextView sgstView;
    public EditText gpField;
    public EditText hsnField;
    /**
     * One adapter over R.array.units, shared by all three unit dropdowns.
     */
    public ArrayAdapter<CharSequence> unitAdapter;
    public ImageView saveIcon;
    public AdView adView;
    public Button saveButton;
    public LinearLayout panel;
    public RelativeLayout formLayout;

    @Override
    public void onResume() {
        super.onResume();
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        InterstitialAd.load(this.requireContext(), "ca-app-pub-0000000000000000/0000000000", adRequest,
                new AlterStockAdLoadCallback(this));
        File stockFolder = new File(this.requireContext().getFilesDir(), "Tally/Stock/");
        if (stockFolder.exists()) {
            String[] stockNames = stockFolder.list();
            this.stockIndex = new HashMap<>();
            for (int i = 0; i < stockNames.length; i++) {
                String stockData = stockNames[i];
                stockIndex.put(stockData, i);
            }
            // Dropdown entries come from the map's key set, so they follow HashMap order rather
            // than the order File.list gave.
            String[] allStocks = stockIndex.keySet().toArray(new String[0]);
            ArrayAdapter<String> allStocksList = new ArrayAdapter<String>(this.requireContext(),
                    android.R.layout.simple_list_item_1, allStocks);
            stockSearch.setAdapter(allStocksList);
            // A threshold of 1 makes suggestions appear after one typed character, and
            // showDropDown opens the list right away.
            stockSearch.setThreshold(1);
            stockSearch.showDropDown();
        } else {
            stockSearch.setError("Create Stock First");
        }
        // If the search box already has focus, the error is cleared at once, so the missing-folder
        // message only stays on an unfocused box.
        if (stockSearch.hasFocus())
            stockSearch.setError(null);
        // Listeners are reattached on each resume; each setter replaces the previous listener
        // rather than adding another.
        stockSearch.setOnItemClickListener(new StockItemSelectListener(this));
        saveButton.setOnClickListener(new StockSaveListener3(this));
        // The GST layout is inflated against the stored container without being attached. Each
        // resume makes a fresh copy, repoints the four GST fields at it, and hands that same copy
        // to ToggleDialogListener.
        View cv = getLayoutInflater().inflate(R.layout.gst_details, container, false);
        hsnField = cv.findViewById(R.id.hsn);
        gpField = cv.findViewById(R.id.gp);
        cgstView = cv.findViewById(R.id.cgst1);
        sgstView = cv.findViewById(R.id.sg1);
        gstSwitch.setOnClickListener(new ToggleDialogListener(this, cv));
    }

    @SuppressLint("SetTextI18n")
    public final void updateUnitLabels() {
        // Acts only when both the second and third unit boxes hold text; otherwise the labels and
        // valid stay as they were.
        if (!ViewStringHelper.isViewTextEmpty(unitSpinner2) && !ViewStringHelper.isViewTextEmpty(unitSpinner3)) {
            String thirdUnitText = unitSpinner3.getText().toString();
            String secondUnitText = unitSpinner2.getText().toString();
            // Example: second unit PCS and third unit bags give perLabel "Per. PCS", equalsLabel
            // "PCS  =" and resultLabel "bags". Equal units show a toast, set valid false and leave
            // the labels unchanged.
            if (thirdUnitText.equals(secondUnitText)) {
                Toast.makeText(this.requireContext(), R.string.uacbs, Toast.LENGTH_SHORT).show();
                valid = false;
            } else {
                perLabel.setText("Per. " + secondUnitText);
                equalsLabel.setText(secondUnitText + "  =");
                resultLabel.setText(thirdUnitText);
                valid = true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                   Bundle bundle) {
        // Kept so that onResume can inflate the GST layout with this parent's layout params.
        this.container = viewGroup;
        return layoutInflater.inflate(R.layout.alterstock, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Pans the window for the keyboard instead of resizing it, and keeps the keyboard hidden
        // when the screen opens.
        this.requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        saveButton = view.findViewById(R.id.b1);
        panel = view.findViewById(R.id.pnl);
        srField = view.findViewById(R.id.sr);
        stockSearch = view.findViewById(R.id.sn);
        unitSpinner1 = view.findViewById(R.id.sp);
        unitSpinner2 = view.findViewById(R.id.sp2);
        unitSpinner3 = view.findViewById(R.id.sp3);
        adView = view.findViewById(R.id.adView);
        perLabel = view.findViewById(R.id.is);
        unitAdapter = ArrayAdapter.createFromResource(this.requireContext(),
                R.array.units, android.R.layout.simple_spinner_item);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        unitSpinner1.setAdapter(unitAdapter);
        unitSpinner2.setAdapter(unitAdapter);
        unitSpinner3.setAdapter(unitAdapter);
        remarksField = view.findViewById(R.id.oa);
        partyField = view.findViewById(R.id.pn);
        saveIcon = view.findViewById(R.id.save);
        stockWarning = view.findViewById(R.id.isw2);
        quantityField = view.findViewById(R.id.u);
        rateField = view.findViewById(R.id.u2);
        resultLabel = view.findViewById(R.id.utv);
        equalsLabel = view.findViewById(R.id.utv2);
        formLayout = view.findViewById(R.id.fcl);
        // TYPE_CLASS_NUMBER on its own accepts digits only, with no decimal point or minus sign.
        quantityField.setInputType(InputType.TYPE_CLASS_NUMBER);
        rateField.setInputType(InputType.TYPE_CLASS_NUMBER);
        view.findViewById(R.id.b1);
        gstSwitch = view.findViewById(R.id.swit);
        unitSpinner2.setOnItemClickListener(new ListItemClickListener3(this));
        unitSpinner3.setOnItemClickListener(new ListItemClickListener(this));
    }
}
