/*
 * Form for creating a new stock entry. onViewCreated binds the views, gives the three unit boxes a
 * shared unit list with default values, and sets the conversion labels. onStart then loads the
 * banner and interstitial ads and attaches the submit and GST-switch listeners. The public fields
 * are state shared with those listener classes. valid records whether the second and third units
 * differ, as checked by updateLabels.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.util.ViewStringHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorlaria.tallydose.R;

import java.io.File;

public class CreateStockFragment extends Fragment {

    public TextView resultLabel;
    public TextView equalsLabel;
    public EditText quantityField;
    public TextView warningLabel;
    public EditText rateField;
    public EditText partyField;
    public EditText srField;
    public EditText remarksField;
    public AutoCompleteTextView unitSpinner1;
    public AutoCompleteTextView unitSpinner2;
    public AutoCompleteTextView unitSpinner3;
    /**
     * Starts false, but the updateLabels call in onViewCreated sets it true, because the default
     * second and third units differ.
     */
    public boolean valid = false;
    public String gstStatus;
    public TextView perLabel;
    public ImageView saveIcon;
    public AdView adView;
    public File stockDir;
    public ViewGroup container;
    /**
     * Static, so one loaded interstitial is shared by all instances of this fragment.
     */
    public static InterstitialAd interstitialAd;
    public TextView firstLabel;
    public SwitchMaterial gstSwitch;
    public EditText firstField;
    public EditText secondField;
    public TextView secondLabel;
    public Button submitButton;

    @Override
    public void onStart() {
        // Runs after onViewCreated, so the views used here are already bound; the listeners are
        // reattached on each start.
        super.onStart();
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        InterstitialAd.load(this.requireContext(), "ca-app-pub-0000000000000000/0000000000", adRequest,
                new CreateStockAdLoadCallback(this));
        this.submitButton.setOnClickListener(new StockSaveListener(this));
        this.gstSwitch.setUseMaterialThemeColors(true);
        this.gstSwitch.setOnClickListener(new GstDetailsClickListener2(this));
    }

    public final void checkUnits() {
        // Guard for updateLabels: both unit boxes must hold text, or nothing changes.
        if (!ViewStringHelper.isViewTextEmpty(unitSpinner2) && !ViewStringHelper.isViewTextEmpty(unitSpinner3)) {
            updateLabels();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateLabels() {
        String result = unitSpinner3.getText().toString();
        String selectedUnit2 = unitSpinner2.getText().toString();

        // The defaults PCS and bags give perLabel "Per. PCS", equalsLabel "PCS  =" and resultLabel
        // "bags". Matching units show a toast and set valid false, leaving the labels as they
        // were.
        if (result.equals(selectedUnit2)) {
            Toast.makeText(this.requireContext(), R.string.uacbs, Toast.LENGTH_SHORT).show();
            valid = false;
        } else {
            perLabel.setText("Per. " + selectedUnit2);
            equalsLabel.setText(selectedUnit2 + "  =");
            resultLabel.setText(result);
            valid = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                   Bundle bundle) {
        // Stores the parent. The layout is inflated unattached because the fragment manager adds
        // the returned view itself.
        container = viewGroup;
        return layoutInflater.inflate(R.layout.createstock, viewGroup, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        srField = view.findViewById(R.id.sr);
        perLabel = view.findViewById(R.id.is);
        unitSpinner1 = view.findViewById(R.id.sp);
        unitSpinner2 = view.findViewById(R.id.sp2);
        unitSpinner3 = view.findViewById(R.id.sp3);
        adView = view.findViewById(R.id.adView);
        // One adapter over R.array.units backs all three unit boxes.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.requireContext(),
                R.array.units, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        unitSpinner1.setAdapter(adapter);
        unitSpinner2.setAdapter(adapter);
        unitSpinner3.setAdapter(adapter);
        remarksField = view.findViewById(R.id.oa);
        partyField = view.findViewById(R.id.pn);
        saveIcon = view.findViewById(R.id.save);
        warningLabel = view.findViewById(R.id.isw2);
        quantityField = view.findViewById(R.id.u);
        rateField = view.findViewById(R.id.u2);
        resultLabel = view.findViewById(R.id.utv);
        equalsLabel = view.findViewById(R.id.utv2);
        submitButton = view.findViewById(R.id.b1);
        TextView fhelp = view.findViewById(R.id.help);
        gstSwitch = view.findViewById(R.id.swit);
        if (partyField.hasFocus())
            partyField.setError(null);
        // Passing false sets the default text without filtering, so no suggestion list pops up.
        unitSpinner1.setText("KG", false);
        unitSpinner2.setText("PCS", false);
        unitSpinner3.setText("bags", false);
        unitSpinner2.setOnItemClickListener(new ItemSelectListener(this));
        unitSpinner3.setOnItemClickListener(new ListItemClickListener2(this));
        // Called directly because both defaults are non-empty, so the labels and valid are ready
        // before the user picks anything.
        updateLabels();
        fhelp.setOnClickListener(new YoutubeLinkListener3(this));
    }
}
