/*
 * Reopens a saved bill for one party so it can be edited, printed, shared or removed, and keeps
 * each stock's current-quantity file in step with it. onCreate reads the party, date, bill type,
 * invoice folder, bill number and amount from the intent extras, then runs BillDataLoader. It
 * rebuilds one item row per dash-separated entry in folderName, quantities, rates and totalValues,
 * and restores the tax views from taxType and taxPercent. The listener classes receive this
 * activity and act on its public fields. The loading flag keeps row edits made during setup from
 * counting as user changes. applyStockChanges posts pending edits to
 * Tally/Stock/<name>/Cu_Quantity.txt, while revertStockChanges deletes the invoice folder and
 * undoes the original items' effect on stock.
 */
package com.lorlaria.tallydose;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.LocaleChangerAppCompatDelegate;

import app.listeners.FieldFocusListener;
import app.listeners.BillEditingBackListener;
import app.listeners.BillEditingExitListener;
import app.listeners.SaveClickListener;
import app.listeners.BillEditingClickListener;
import app.listeners.PrintRunnable2;
import app.listeners.DismissFocusListener;
import app.listeners.BillItemDeleteListener;
import app.listeners.SaveBillClickListener;
import app.listeners.BillPostClickListener;
import app.listeners.BillToggleListener;
import app.listeners.ItemTextWatcher;
import app.listeners.BillDataLoader;
import app.listeners.StockItemWatcher;
import app.listeners.StockItemClickListener3;
import app.listeners.StockItemFocusListener;
import app.listeners.InvoiceGenerator;
import app.listeners.BillDialogOkListener;
import app.listeners.BillValidationListener;
import app.listeners.BillItemData;
import app.listeners.RoundOffSwitchListener;
import app.listeners.AddStockDialogListener;
import app.listeners.MissingFileClickListener;
import app.listeners.BillCheckClickListener;
import app.listeners.ResetFormListener;
import app.listeners.CancelClickListener3;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves as its own date-picker callback, unit-dropdown selection listener and toolbar menu
 * handler. Its fields are public because the app.listeners classes, which are built with this
 * activity, read and write them directly.
 */
@SuppressLint("SetTextI18n")
public class Bill_Editing extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, AdapterView.OnItemSelectedListener, Toolbar.OnMenuItemClickListener {
    /**
     * dateEdit, billNoEdit and valueEdit are bound once in onCreate. rateEdit, quantityEdit and
     * totalValueEdit are rebound by every addItemRow call, so they always point at the newest row.
     */
    public EditText dateEdit, billNoEdit, rateEdit, quantityEdit, totalValueEdit, valueEdit, discountEdit, extraEdit ,cgstEdit,sgstEdit,igstEdit,hsnEdit,stockNameField;
    /**
     * folderName, quantities, rates and totalValues hold one dash-separated entry per item row, in
     * row order; for example, "Rice-Oil" gives two rows. taxPercent is kept as text and parsed
     * when the tax views are restored.
     */
    public String date, billNo, folderName,amountValue,quantities,totalValues,rates,partyName,partyTaxId,partyContact,taxType,taxPercent;
    /**
     * loading is true while onCreate fills in the rows. showCreateStockDialog does nothing while
     * it is set.
     */
    public boolean loading = true,roundOffApplied =false;
    public float roundOff;
    public SwitchMaterial reverseChargeSwitch,lockSwitch,gstSwitch,igstSwitch;
    public LocaleChangerAppCompatDelegate delegate;
    public TextView toLabelView,fromLabelView,cgstView,sgstView,igstView,cgstValueView,sgstValueView,igstValueView,unitView,footerView,headerView,quantityTypeView;
    public Toolbar toolbar;
    public LinearLayout itemsLayout;
    /**
     * Set by addItemRow to the row it last inflated.
     */
    public View currentRowView;
    /**
     * gstOn and igstOn mirror gstSwitch and igstSwitch; onCreate, enableGstMode and resetTaxes
     * change both flags together with the switches.
     */
    public boolean gstOn = false;
    public boolean igstOn = false;

    public TextView switchLabelView,extraTextView,toLabelViewB;

    public Button saveButton;
    public AutoCompleteTextView alternateUnitDropdown,reportingUnitDropdown,unitDropdown;
    public File outputFile;
    public Context baseContext;

    public AlertDialog dialog;
    public final List<Integer> indexList = new ArrayList<>();

    public ArrayAdapter<CharSequence> itemAdapter;
    public AutoCompleteTextView stockNameInput,billTypeInput;

    public String billType;

    public static final int INITIAL_INDEX = 0;

    /**
     * Rebuilt on every addItemRow call, mapping each entry under Tally/Stock/ to its position in
     * the directory listing.
     */
    public HashMap<String, Integer> stockIndexMap;

    public TextView partyNameView;

    /**
     * Points to Tally/Party/<party>/Invoice/<pfolder>; revertStockChanges deletes its files and
     * then the folder itself.
     */
    public File invoiceDir;

    // all the stock changes will be stored here
    public final List<String> pendingStockNames = new ArrayList<>();
    /**
     * These lists run parallel to pendingStockNames, so index i in each refers to the same item.
     * applyStockChanges reads them and then clears all four.
     */
    public final List<String> pendingQuantities = new ArrayList<>();
    public final List<String> pendingRates = new ArrayList<>();
    public final List<String> pendingValues = new ArrayList<>();
    /**
     * stockNameList and quantityList are read together by index in revertStockChanges, so they
     * must grow in step; onCreate appends to both in the same loops.
     */
    public final List<String> stockNameList = new ArrayList<>();
    public final List<String> extraNames = new ArrayList<>();
    public final List<String> quantityList = new ArrayList<>();
    /**
     * Passed to InvoiceGenerator when a PDF is built.
     */
    public final List<BillItemData> items = new ArrayList<>();
    /**
     * Filled only by the first loop in onCreate, from the rows the layout holds before any are
     * rebuilt.
     */
    public final List<Double> totalValueList = new ArrayList<>();
    public final List<Double> amountList = new ArrayList<>();
    /**
     * Holds the combined tax rate rather than a money total: the IGST rate, or twice the CGST
     * rate, so CGST 9 gives 18. resetTaxes sets it back to 0.
     */
    public double grandTotal;
    public ScrollView scrollView;
    public EditText text;
    public String amountValue2;

    /**
     * Setup runs in a fixed order. Views are bound first, then the extras are read, then
     * BillDataLoader fills the saved strings. The rows are rebuilt from those strings, the
     * original items are recorded for revertStockChanges, and the tax views are restored. Only
     * then are loading cleared and the click listeners attached.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill__editing);
        View x = getWindow().getDecorView();
        // The light status bar flag exists only from API 23 (M), so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            x.setSystemUiVisibility(x.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        text = x.findViewById(R.id.bn);
        scrollView=findViewById(R.id.scrol);
        billNoEdit=findViewById(R.id.bill);
        partyNameView = findViewById(R.id.pn);
        billTypeInput=findViewById(R.id.spinner);
        valueEdit=findViewById(R.id.btv);
        valueEdit.setFocusable(false);
        itemsLayout = findViewById(R.id.vl);
        cgstView=findViewById(R.id.cgst2);
        sgstView=findViewById(R.id.sgst);
        igstView=findViewById(R.id.igst2);
        saveButton=findViewById(R.id.bbf);
        toolbar = findViewById(R.id.toolbar);
        dateEdit=findViewById(R.id.datet);
        toolbar.inflateMenu(R.menu.action_menu);
        reverseChargeSwitch = x.findViewById(R.id.rf);
        switchLabelView = x.findViewById(R.id.rf2);
        extraTextView = x.findViewById(R.id.rf3);
        toolbar.setOnMenuItemClickListener(this);
        cgstValueView = findViewById(R.id.cgst3);
        sgstValueView = findViewById(R.id.sgst3);
        igstValueView = findViewById(R.id.igst3);
        gstSwitch=findViewById(R.id.gst);
        igstSwitch=findViewById(R.id.igst);
        // The bill types come from the R.array.bill resource. billTypeInput is an
        // AutoCompleteTextView, so this adapter supplies its dropdown choices.
        ArrayAdapter<CharSequence> billTypeAdapter = ArrayAdapter.createFromResource(this, R.array.bill, android.R.layout.simple_spinner_item);
        billTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        billTypeInput.setAdapter(billTypeAdapter);
        toolbar.setNavigationOnClickListener(new BillEditingBackListener(this));

        //This Codes For GetValues Of Edittexts of Item List Before Changes Start
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            // Every child row must contain sn, qu and tv views. An empty layout leaves all three
            // lists untouched.
            View child = itemsLayout.getChildAt(i);
            AutoCompleteTextView bbix = (AutoCompleteTextView) child.findViewById(R.id.sn);
            stockNameList.add(bbix.getText().toString());
            EditText brx = (EditText) child.findViewById(R.id.qu);
            quantityList.add(brx.getText().toString());
            EditText tvx = (EditText) child.findViewById(R.id.tv);
            // Double.parseDouble throws NumberFormatException if a row's tv text is empty or not a
            // number.
            totalValueList.add(Double.parseDouble(tvx.getText().toString()));
        }

        //This Codes For GetValues Of Edittexts of Item List Before Changes End

        //Disabling Stock Changing On Every Loading
        loading = true;


        //Getting DATA From Previously Selected Activity Start
        Bundle extra = getIntent().getExtras();
        // If the activity was started without extras, this throws NullPointerException before any
        // field is read.
        Objects.requireNonNull(extra);
        // The extra keys must match the ones the starting activity used; a missing key gives null.
        partyName = extra.getString("panamae");
        partyNameView.setText(partyName);
        Bundle extra2 = getIntent().getExtras();
        Objects.requireNonNull(extra2);
        date = extra2.getString("pDate");
        dateEdit.setText(date);
        Bundle extra3 = getIntent().getExtras();
        Objects.requireNonNull(extra3);
        billType = extra3.getString("ptype");
        // setText with filter set to false fills the field without opening the dropdown
        // suggestions. A missing "ptype" extra leaves the field as it is.
        if (billType != null) {
            billTypeInput.setText(billType, false);
        }
        Bundle extra6 = getIntent().getExtras();
        Objects.requireNonNull(extra6);
        // The invoice subfolder name is used only to build invoiceDir below.
        String bf = extra6.getString("pfolder");
        Bundle extra7 = getIntent().getExtras();
        Objects.requireNonNull(extra7);
        billNo = extra7.getString("billno");
        billNoEdit.setText(billNo);
        //Getting DATA From Previously Selected Activity End


        //Finding Invoice Folder Located Start
        //To Be Accurate File Must Exists in the location otherwise giving error in future
        //These Variable Is User Later By Another Method
        invoiceDir = new File(getFilesDir(), "Tally/Party/" + partyName + "/Invoice/" + bf);
        // Create a flag that BillDataLoader sets when the load succeeds
        AtomicBoolean errorOccurred = new AtomicBoolean(false);
        // Load the bill data here, before the rows below are built from it
        new BillDataLoader(this, errorOccurred).run();
        // Check whether an error occurred
        if (!errorOccurred.get()) {
            // If the loader never set the flag, only this message is shown and loading stays true;
            // the row rebuilding below still runs.
            Toast.makeText(Bill_Editing.this, R.string.eoo, Toast.LENGTH_SHORT).show();
        } else {
            // This is cleared only briefly, because loading is set to true again before the rows
            // are rebuilt.
            loading = false;
        }
        //Finding Invoice Folder Located End


        //This is the list of all stock names name :stockNameList
        //This is the List of quantities :quantityList
        //Date EdiText: dateEdit
        //Value Edittext: valueEdit
        //This is the list of all total values of stocks :totalValueList

        //Creating A New item List Using The Previous Data Start
        addItemRow();
        //Clearing Layout Before Adding Needed Number of Items Start
        loading = true;
        // Removes every row, including the one added just above, so the loops below can index rows
        // from 0 in the same order as the saved entries.
        itemsLayout.removeAllViews();
        //Clearing Layout Before Adding Needed Number of Items End

        //Invoice Item List Generation
        for (String AMT : folderName.split("-")) {
            // addItemRow rebinds stockNameInput to the row it just created, so each name lands in
            // its own row. "Rice-Oil" builds two rows named "Rice" and "Oil". An empty folderName
            // still splits into one empty entry and gives one blank row.
            addItemRow();
            stockNameInput.setText(AMT);
        }


        //To get the Values from the activity
        // Split the string on the "-" character
        String[] splitQuantities = quantities.split("-");

        // Initialize a counter variable
        int n = 0;

        // Iterate over the split quantities
        for (String quantity : splitQuantities) {
            //To get the layout number with the quantity
            View child = itemsLayout.getChildAt(n);

            // Extract the text and numbers from the quantity
            String chartext = quantity.replaceAll("[^A-Za-z]", "");
            // Splits each entry into its unit letters and its digits: "12kg" gives chartext "kg"
            // and intext "12". Every digit is kept and every other character is dropped. Each row
            // must already exist, so quantities, rates and totalValues may not have more entries
            // than folderName; past the last row, getChildAt returns null.
            String intext = quantity.replaceAll("[^0-9]", "");

            EditText qu = child.findViewById(R.id.qu);
            TextView qu_type = child.findViewById(R.id.qu_type);

            qu.setText(intext);
            qu_type.setText(chartext);

            n++;
        }
        // Rates go into each row's br field by the same index, with the same rule that the row
        // must exist.
        String[] splitRates = rates.split("-");

        int n2 = 0;
        for (String sRate : splitRates) {
            View child2 = itemsLayout.getChildAt(n2);

            EditText br = child2.findViewById(R.id.br);

            br.setText(sRate);

            n2++;

        }


        // Line totals go into each row's tv field by index.
        String[] splitTotal = totalValues.split("-");

        int n3 = 0;
        for (String sTotal : splitTotal) {
            View child3 = itemsLayout.getChildAt(n3);

            EditText tv = child3.findViewById(R.id.tv);

            tv.setText(sTotal);

            n3++;

        }

        // The rows now hold the saved bill: keep its items and quantities for revertStockChanges
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            // These entries are added after anything the first loop recorded. Each qu field now
            // holds only the digit part written above, for example "12".
            stockNameList.add(((EditText) itemsLayout.getChildAt(i).findViewById(R.id.sn)).getText().toString());
            quantityList.add(((EditText) itemsLayout.getChildAt(i).findViewById(R.id.qu)).getText().toString());
        }
        //Restoring the tax views from the saved tax type
        if (taxType != null) {
            // A taxType containing "IGST" restores the IGST view with the full rate. Any other
            // non-null type is treated as CGST plus SGST, with the same percent shown in both. A
            // null taxType leaves every tax view and switch untouched.
            if (taxType.contains("IGST")) {
                igstView.setVisibility(View.VISIBLE);
                igstValueView.setVisibility(View.VISIBLE);
                igstValueView.setText(String.valueOf(taxPercent));
                igstSwitch.setChecked(true);
                gstSwitch.setChecked(false);
                igstOn = true;
                // parseDouble throws NumberFormatException if taxPercent is null or not numeric.
                grandTotal = Double.parseDouble(taxPercent);

            } else { // CGST and SGST
                cgstView.setVisibility(View.VISIBLE);
                sgstView.setVisibility(View.VISIBLE);
                cgstValueView.setVisibility(View.VISIBLE);
                sgstValueView.setVisibility(View.VISIBLE);
                cgstValueView.setText(taxPercent);
                sgstValueView.setText(taxPercent);
                gstSwitch.setChecked(true);
                igstSwitch.setChecked(false);
                gstOn = true;
                // GST_value.txt holds the CGST half of the tax
                grandTotal = 2 * Double.parseDouble(taxPercent);
            }
        }
        // Only from here on do edits count as user changes.
        // Posted, so the row runs queued while loading leave the saved total as it is.
        new Handler(Looper.getMainLooper()).post(() -> loading = false);
        //Creating A New item List Using The Previous Data End

        dateEdit.setFocusable(false);
        // dateEdit cannot take focus, so tapping it opens no keyboard and goes to
        // BillEditingClickListener instead. onDateSet writes the picked date back into the field.
        dateEdit.setOnClickListener(new BillEditingClickListener(this));

        gstSwitch.setOnClickListener(new BillCheckClickListener(this));

        igstSwitch.setOnClickListener(new BillToggleListener(this));

        Bundle extrall = getIntent().getExtras();
        Objects.requireNonNull(extrall);
        // Read after the rows are built, so valueEdit ends onCreate holding the passed-in amount,
        // whatever was written to it earlier.
        amountValue = extrall.getString("pvalue");
        valueEdit.setText(amountValue);

    } // End of onCreate()

    @Override
    public void onDestroy() {
        // Pairs with the ActivityRecreationHelper.onResume call in onResume and with the
        // LocaleChangerAppCompatDelegate returned by getDelegate.
        com.franmontiel.localechanger.utils.ActivityRecreationHelper.onDestroy(this);
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so this screen leaves with a slide animation instead of the
        // default transition.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * OK goes to BillDialogOkListener and Cancel to ResetFormListener; the dialog is not kept in a
     * field.
     */
    public final void showConfirmDialog() {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(Bill_Editing.this);
        mDialog.setTitle(R.string.ego);
        mDialog.setPositiveButton(R.string.ok, new BillDialogOkListener(this));
        mDialog.setNegativeButton(R.string.cancle, new ResetFormListener(this));
        mDialog.create().show();
    }

    /**
     * For each pending item, reads the stock's current quantity and writes back a new one. A sale
     * subtracts the item's quantity and any other bill type adds it: current 50 with "12kg" gives
     * 38 on a sale and 62 on a purchase. Only the digits of the quantity are counted.
     */
    public void applyStockChanges() {
        for (int i = 0; i < pendingStockNames.size(); i++) {
            File dirname = new File(getFilesDir(), "Tally/Stock/" + pendingStockNames.get(i));
            // The bill type is read from the current dropdown text and applies to every pending
            // item alike.
            String comparison = billTypeInput.getText().toString();
            // Integer.parseInt throws NumberFormatException when the quantity has no digits. Only
            // IOException is caught below, so that exception escapes the loop.
            int amount = Integer.parseInt(pendingQuantities.get(i).replaceAll("[^0-9]", ""));
            int ankit;
            try {
                File catfile = new File(dirname, "Cu_Quantity.txt");
                // Without a current-quantity file, the stock's initial Quantity.txt is used. If
                // that file is missing too, FileReader throws, this item gets the error toast and
                // the loop moves on to the next one.
                if (!catfile.exists()) {
                    //No current quantity yet: start from the stock's initial quantity
                    catfile = new File(dirname, "Quantity.txt");
                    BufferedReader br = new BufferedReader(new FileReader(catfile));
                    String line;
                    StringBuilder text = new StringBuilder();
                    while ((line = br.readLine()) != null) {
                        text.append(line);
                    }
                    if (!text.toString().isEmpty()) {
                        // All lines are joined with no separator before parsing, so the file must
                        // hold a single integer. An empty file counts as 0.
                        ankit = Integer.parseInt(String.valueOf(text));
                    } else {
                        ankit = 0;
                    }
                    br.close();
                    File cfile = new File(dirname, "Cu_Quantity.txt");
                    // Saves the starting quantity as the current quantity; the write below then
                    // overwrites it with the updated figure.
                    BufferedWriter bw = new BufferedWriter(new FileWriter(cfile, false));
                    bw.append(String.valueOf(ankit));
                    bw.close();

                } else {
                    BufferedReader br = new BufferedReader(new FileReader(catfile));
                    String line;
                    StringBuilder text = new StringBuilder();
                    while ((line = br.readLine()) != null) {
                        text.append(line);
                    }
                    if (!text.toString().isEmpty()) {
                        ankit = Integer.parseInt(String.valueOf(text));
                    } else {
                        ankit = 0;
                    }
                    br.close();
                }
                //Writing the new current quantity
                boolean saleString = comparison.equals("Sell") | comparison.equals("बेचना") | comparison.equals("विक्री") | comparison.equals("ਵੇਚੋ");
                boolean gujaratiSaleString = comparison.equals("વેચાણ કરવું");
                if (saleString | gujaratiSaleString) {
                    int difference = ankit - amount;
                    File bfile = new File(dirname, "Cu_Quantity.txt");
                    BufferedWriter bbw = new BufferedWriter(new FileWriter(bfile, false));
                    bbw.append(String.valueOf(difference));
                    bbw.close();
                } else {
                    int summed = amount + ankit;
                    File bfile = new File(dirname, "Cu_Quantity.txt");
                    BufferedWriter bbw = new BufferedWriter(new FileWriter(bfile, false));
                    bbw.append(String.valueOf(summed));
                    bbw.close();
                }
            } catch (IOException e) {
                // One failing item shows a toast and does not stop the remaining items.
                Toast.makeText(this, R.string.eoo, Toast.LENGTH_SHORT).show();
            }
        }
        // Runs after the loop whether or not items failed, so failed entries are dropped rather
        // than retried.
        valueEdit.setText("");
        pendingStockNames.clear();
        pendingQuantities.clear();
        pendingRates.clear();
        pendingValues.clear();
    }

    /**
     * Deletes every file in invoiceDir and then the folder. Only when at least one file was
     * deleted and the folder delete succeeds are the original items' stock effects undone: a sale
     * adds its quantity back, any other type subtracts it. For example, current 38 with an
     * original sale of "12kg" becomes 50. invoiceDir must exist as a directory, since listFiles
     * returns null otherwise.
     */
    public final void revertStockChanges() {
        boolean isDeleted = false;
        File[] files = invoiceDir.listFiles();
        for (File file : files) {
            // File.delete fails on a non-empty subfolder, which then shows the error toast and
            // also keeps the folder delete below from succeeding.
            if (file.delete()) {
                isDeleted = true;
            } else {
                Toast.makeText(Bill_Editing.this, R.string.eoo, Toast.LENGTH_SHORT).show();
            }
        }
        //Deleting The Folder Once Any File Was Deleted
        if (isDeleted && invoiceDir.delete()) {
            for (int i = 0; i < stockNameList.size(); i++) {
                File dirname = new File(getFilesDir(), "Tally/Stock/" + stockNameList.get(i));
                int amount;
                // Uses the quantities recorded in onCreate, not the current field values, so edits
                // made on screen do not change what is undone.
                amount = Integer.parseInt(quantityList.get(i).replaceAll("[^0-9]", ""));
                // The direction comes from the dropdown's current text, not from the saved
                // billType.
                String comparison = billTypeInput.getText().toString();
                try {
                    File catfile = new File(dirname, "Cu_Quantity.txt");
                    // Unlike applyStockChanges, nothing is seeded here. A stock without
                    // Cu_Quantity.txt gets the error toast and is skipped.
                    BufferedReader br = new BufferedReader(new FileReader(catfile));
                    String line;
                    StringBuilder text = new StringBuilder();

                    while ((line = br.readLine()) != null) {
                        text.append(line);
                    }
                    int ankit;
                    if (!text.toString().isEmpty()) {
                        ankit = Integer.parseInt(String.valueOf(text));
                    } else {
                        ankit = 0;
                    }

                    br.close();
                    //Writing the restored current quantity
                    boolean saleString = comparison.equals("Sell") | comparison.equals("बेचना") | comparison.equals("विक्री") | comparison.equals("ਵੇਚੋ");
                    boolean gujaratiSaleString = comparison.equals("વેચાણ કરવું");
                    if (saleString | gujaratiSaleString) {
                        int summed = ankit + amount;
                        File bfile = new File(dirname, "Cu_Quantity.txt");
                        BufferedWriter bbw = new BufferedWriter(new FileWriter(bfile, false));
                        bbw.append(String.valueOf(summed));
                        bbw.close();
                    } else {
                        int difference = ankit - amount;
                        File bfile = new File(dirname, "Cu_Quantity.txt");
                        BufferedWriter bbw = new BufferedWriter(new FileWriter(bfile, false));
                        bbw.append(String.valueOf(difference));
                        bbw.close();
                    }
                } catch (IOException e) {
                    Toast.makeText(this, R.string.eoo, Toast.LENGTH_SHORT).show();
                }
            }
            // Shown once the folder is gone, even when some stock files could not be updated.
            Toast.makeText(Bill_Editing.this, R.string.id, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the party's Phone_No.txt and Address.txt, writes an invoice PDF of items into the
     * app's external "PDF Files" folder, and then shares it when what is "share" or prints it for
     * any other value. Either party file missing gives the error toast and no PDF.
     */
    public final void generatePdf(String what) {
        String contact, address;

        File dir = new File(getFilesDir(), "Tally/Party/" + partyName);
        try {
            File catfile = new File(dir, "Phone_No.txt");
            BufferedReader br = new BufferedReader(new FileReader(catfile));
            String line;
            StringBuilder text = new StringBuilder();

            while ((line = br.readLine()) != null) {
                text.append(line);
            }

            br.close();
            contact = text.toString();

            catfile = new File(dir, "Address.txt");
            br = new BufferedReader(new FileReader(catfile));
            text = new StringBuilder();
            while ((line = br.readLine()) != null) {
                text.append(line);
            }

            br.close();
            address = text.toString();

            // Locale.US keeps the timestamp digits ASCII whatever the app language is. The name is
            // "Daily Tally" directly followed by the yyyyMMdd_HHmmss stamp.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            String pdfFileName = "Daily Tally" + timeStamp;

            File pdfDir = new File(getExternalFilesDir(null), "PDF Files");
            // If the folder neither exists nor can be created, nothing is written and no message
            // is shown.
            boolean dirReady = pdfDir.exists();
            if (!pdfDir.exists()) {
                dirReady = pdfDir.mkdirs();
            }
            if (dirReady) {
                File file = new File(pdfDir, pdfFileName + ".pdf");
                // A file made within the same second gets "1" before the extension; that second
                // name is not checked again.
                if (file.exists()) {
                    file = new File(pdfDir, pdfFileName + "1" + ".pdf");
                }

                InvoiceGenerator generator = new InvoiceGenerator(this, items);
                String invoiceType = null;
                // billType is the value from the "ptype" extra, not the dropdown's current text. A
                // type in neither list leaves invoiceType null.
                if (billType.equals("Sell") | billType.equals("बेचना") | billType.equals("વેચાણ કરવું") | billType.equals("विक्री") | billType.equals("ਵੇਚੋ")) {
                    invoiceType = "Sell";
                } else if (billType.equals("खरीद") | billType.equals("Purchase") | billType.equals("ખરીદી") | billType.equals("खरेदी") | billType.equals("ਖਰੀਦ")) {
                    invoiceType = "Purchase";
                }

                // The extra text is passed only while extraTextView is shown; when it is hidden,
                // the last argument is null.
                if (extraTextView.getVisibility() == View.GONE) {
                    generator.writeInvoice(contact, address, file.getPath(), date, billNo, invoiceType, partyName, amountValue, partyTaxId, partyContact, null);
                } else {
                    generator.writeInvoice(contact, address, file.getPath(), date, billNo, invoiceType, partyName, amountValue, partyTaxId, partyContact, extraTextView.getText().toString());
                }
                if (what.equals("share")) {
                    shareFile(file);
                } else {
                    // Printing is posted to the main looper and runs after this call returns,
                    // while sharing starts at once.
                    new Handler(Looper.getMainLooper()).post(new PrintRunnable2(this, file));
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.eoo, Toast.LENGTH_SHORT).show();
        }

    }

    public final void shareFile(File file) {
        // share pdf to external apps
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Lets the app chosen in the chooser read the content URI without needing storage access.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share Through"));
    }

    /**
     * Asks whether to create the typed name as a new stock, with a generic title when the name
     * field is empty. The dialog is kept in the dialog field, and nothing happens while loading is
     * set.
     */
    public final void showCreateStockDialog() {
        if (!loading) {
            AlertDialog.Builder mDialog = new AlertDialog.Builder(Bill_Editing.this);
            if (stockNameInput.getText().toString().isEmpty()) {
                mDialog.setTitle(R.string.dhs);
            } else {
                mDialog.setTitle("Create " + stockNameInput.getText().toString() + " as a Stock");
            }
            mDialog.setPositiveButton(R.string.create, new AddStockDialogListener(this));
            mDialog.setNegativeButton(R.string.cancle, new DismissFocusListener(this));
            dialog = mDialog.create();
            dialog.show();
        }
    }
    /**
     * Switches to CGST plus SGST: sets both flags and switches and shows the CGST and SGST rows
     * while hiding IGST. valueEdit and grandTotal are left unchanged.
     */
    public final void enableGstMode() {
        gstOn = true;
        igstOn = false;
        igstSwitch.setChecked(false);
        gstSwitch.setChecked(true);
        cgstView.setVisibility(View.VISIBLE);
        cgstValueView.setVisibility(View.VISIBLE);
        sgstView.setVisibility(View.VISIBLE);
        sgstValueView.setVisibility(View.VISIBLE);
        igstView.setVisibility(View.GONE);
        igstValueView.setVisibility(View.GONE);
    }

    /**
     * Runs only while a CGST or IGST value is shown. It hides every tax view, clears both switches
     * and flags, takes the tax rate back out of valueEdit, and sets grandTotal to 0.
     */
    public final void resetTaxes() {
        boolean cgstShown = cgstValueView.getVisibility() == View.VISIBLE;
        boolean igstShown = igstValueView.getVisibility() == View.VISIBLE;
        if (cgstShown | igstShown) {
            igstSwitch.setChecked(false);
            gstSwitch.setChecked(false);
            igstOn = false;
            gstOn = false;
            cgstView.setVisibility(View.GONE);
            cgstValueView.setVisibility(View.GONE);
            sgstView.setVisibility(View.GONE);
            sgstValueView.setVisibility(View.GONE);
            igstView.setVisibility(View.GONE);
            igstValueView.setVisibility(View.GONE);
            float taxPlus = 0;
            // cgstShown was captured before the views were hidden. The CGST rate is doubled to
            // count SGST as well, so 9 gives 18.
            if (cgstShown) {
                float gstText = Float.parseFloat(String.valueOf(cgstValueView.getText()));
                taxPlus = 2 * gstText;
            } else if (igstValueView.getVisibility() == View.VISIBLE) {
                enableGstMode();
                float igstText1 = Float.parseFloat(String.valueOf(igstValueView.getText()));
                taxPlus = igstText1;
            }
            // Grouping commas are removed so "1,250.00" parses. An empty amount makes parseFloat
            // throw.
            String valueString = valueEdit.getText().toString().replaceAll(",", "");
            float value = Float.parseFloat(valueString);
            float ans = 0;
            // The result is the gap between the two values and is never negative: 1250 with a rate
            // of 18 gives 1232.00, and 10 with 18 gives 8.00.
            if (value > taxPlus) {
                ans = value - taxPlus;
            } else {
                ans = taxPlus - value;
            }
            // Locale.US fixes a dot as the decimal separator, keeping the text parseable by
            // parseFloat later.
            valueEdit.setText(String.format(Locale.US,"%.2f", ans));
            grandTotal = 0;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String from, to;
        from = alternateUnitDropdown.getText().toString();
        to = reportingUnitDropdown.getText().toString();
        toLabelViewB.setText(to);
        toLabelView.setText(to);
        fromLabelView.setText(from);
        if (from.equals(to)) {
            Toast.makeText(this, R.string.uacbs, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Toast.makeText(this, R.string.suf, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String what;
        switch (item.getItemId()) {
            case R.id.dele:
                AlertDialog.Builder mDialog = new AlertDialog.Builder(Bill_Editing.this);
                mDialog.setTitle(R.string.aryswtd);
                mDialog.setPositiveButton(R.string.yes, new BillEditingExitListener(this));
                mDialog.setNegativeButton(R.string.no, CancelClickListener3.INSTANCE);
                mDialog.create().show();
                break;

            case R.id.asha:
                what = "share";
                generatePdf(what);
                break;

            case R.id.print:
                what = "print";
                generatePdf(what);
                break;
        }
        return false;
    }

    //Called by the date picker with the picked date
    @SuppressLint("SetTextI18n")
    @Override
    public void onDateSet(DatePickerDialog widget, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, hence the +1. Parts are not zero-padded, so day 5 of
        // month index 2 gives "5/3/" followed by the year.
        String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
        dateEdit.setText(date);
    }

    //Creating And Setting New List Layout Start
    @SuppressLint("SetTextI18n")

    public final void addItemRow() {
        // The decor root is passed only so the row gets layout parameters; with attachToRoot set
        // to false, the row is added to itemsLayout alone.
        @SuppressLint("InflateParams") final ViewGroup nullParent = (ViewGroup) getWindow().getDecorView().getRootView();
        //Calling Item Adapter To Fill Data Start
        //Adding Listeners & Finding Views Start
        currentRowView = getLayoutInflater().inflate(R.layout.bill_adapter, nullParent, false);
        ImageButton QuantityToggle = currentRowView.findViewById(R.id.ib);
        ImageButton imageButtono = currentRowView.findViewById(R.id.id);
        stockNameInput = currentRowView.findViewById(R.id.sn);
        rateEdit = currentRowView.findViewById(R.id.br);
        quantityEdit = currentRowView.findViewById(R.id.qu);
        totalValueEdit = currentRowView.findViewById(R.id.tv);
        quantityTypeView = currentRowView.findViewById(R.id.qu_type);
        rateEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        totalValueEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        itemsLayout.addView(currentRowView);
        // The code below finds this row through itemsLayout.getFocusedChild(), so the new row must
        // take focus here or those lookups return null.
        stockNameInput.requestFocus();

        // Get an array of all items in the folder
        String[] folderContents = new File(getFilesDir(), "Tally/Stock/").list();
        // File.list returns null when Tally/Stock/ is missing, so an empty array keeps the map and
        // suggestions empty instead of throwing.
        if (folderContents == null) folderContents = new String[0];

        // Create a map to hold the index of each item in the folder
        stockIndexMap = new HashMap<>();
        for (int i = 0; i < folderContents.length; i++) {
            stockIndexMap.put(folderContents[i], i);
        }

        // Convert the keys of the map to a String array
        String[] itemNames = stockIndexMap.keySet().toArray(new String[0]);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, itemNames);

        stockNameInput.setAdapter(adapter);
        // A threshold of 1 shows suggestions as soon as one character is typed.
        stockNameInput.setThreshold(1);

        AutoCompleteTextView amount = itemsLayout.getFocusedChild().findViewById(R.id.sn);
        amount.setOnFocusChangeListener(new StockItemFocusListener(this, amount));

        View thisRow = itemsLayout.getFocusedChild();
        EditText qu = thisRow.findViewById(R.id.qu);
        EditText br = thisRow.findViewById(R.id.br);
        EditText tv = thisRow.findViewById(R.id.tv);

        qu.setOnClickListener(new SaveClickListener(this));
        br.setOnClickListener(new BillValidationListener(this));
        tv.setOnClickListener(new MissingFileClickListener(this));

        // Each watcher and focus listener gets this row's own br, qu and tv, so a change in one
        // row works only on that row's fields.
        qu.addTextChangedListener(new ItemTextWatcher(this, br, qu, tv));
        br.setOnFocusChangeListener(new FieldFocusListener(this, br, qu, tv));
        tv.addTextChangedListener(new StockItemWatcher(this, tv, qu, br));

        // stockNameInput is the same view as amount above, now given the suggestion-click
        // listener.
        stockNameInput.setOnItemClickListener(new StockItemClickListener3(this));

        QuantityToggle.setOnClickListener(new BillPostClickListener(this));

        imageButtono.setOnClickListener(new BillItemDeleteListener(this));
    }

    @Override
    public AppCompatDelegate getDelegate() {
        // The wrapping delegate is created once and reused, so every call returns the same
        // instance.
        if (delegate == null) {
            delegate = new LocaleChangerAppCompatDelegate(super.getDelegate());
        }
        return delegate;
    }


    @Override
    public void attachBaseContext(Context newBase) {
        baseContext = newBase;
        super.attachBaseContext(newBase);
    }
    @Override
    public void onResume() {
        super.onResume();
        com.franmontiel.localechanger.utils.ActivityRecreationHelper.onResume(this);
    }
    @Override
    public void onStart() {
        // Listeners are attached on every start and replace the previous ones. The views already
        // exist because onCreate always runs before onStart.
        saveButton.setOnClickListener(new SaveBillClickListener(this));
        reverseChargeSwitch.setOnClickListener(new RoundOffSwitchListener(this));
        super.onStart();
    }

}
