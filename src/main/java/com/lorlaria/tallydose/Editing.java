/*
 * Shows one saved payment of a party for editing and turns it into a PDF bill that can be shared
 * or printed. onCreate binds the views, then onStart fills them on the first start only, from the
 * intent extras and from Bill_Type.txt and Bill_Note.txt under
 * Tally/Party/<party>/Payment/<folder> in the app's files directory. It then sets the date, save
 * and back listeners, each of which receives the activity itself. Menu items lead to generatePdf,
 * which reads the party's phone and address files and maps the localized type and mode labels to
 * the English words printed on the bill. It then either shares the file through a FileProvider or
 * posts a print job to the main thread.
 */
package com.lorlaria.tallydose;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.listeners.BillPdfGenerator;
import app.listeners.DeletePaymentListener;
import app.listeners.EditingAdCallback;
import app.listeners.EditingBackListener;
import app.listeners.EditingDatePickClick;
import app.listeners.PrintRunnable;
import app.listeners.SaveBillListener;
import androidx.appcompat.app.LocaleChangerAppCompatDelegate;
import com.franmontiel.localechanger.utils.ActivityRecreationHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * The activity is itself the target of the date picker and of the toolbar menu, so onDateSet and
 * onMenuItemClick get those callbacks directly.
 */
public class Editing extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, Toolbar.OnMenuItemClickListener {

    /**
     * These views are bound in onCreate and must not be touched before it has run.
     */
    public Toolbar toolbar;
    public AdView adView;
    public TextView partyView;
    public EditText amountInput, billNoInput, dateInput, noteInput;
    public AutoCompleteTextView paymentTypeInput, paymentModeInput;
    public Button saveButton;

    /**
     * Holds the context passed to attachBaseContext before the superclass wraps it.
     */
    public Context baseContext;
    /**
     * Created on the first getDelegate call and reused after that.
     */
    public LocaleChangerAppCompatDelegate resourcesWrapper;

    /**
     * Stays null until something assigns it; onBackPressed shows it only when it is non-null and
     * otherwise just finishes.
     */
    public InterstitialAd interstitialAd;

    /**
     * A null folderName marks that the first-start load in onStart has not run yet.
     */
    public String partyName, folderName;


    @Override
    public void onDestroy() {
        ActivityRecreationHelper.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        ActivityRecreationHelper.onResume(this);
    }

    @Override
    public void onStart() {
        // This runs on every start, so listeners are set again; the fields are loaded from the
        // extras and files only on the first start, so edits made before leaving the screen stay.
        toolbar.setNavigationOnClickListener(new EditingBackListener(this));

        // The same request is used for the banner and for the interstitial load.
        AdRequest adRequest12 = new AdRequest.Builder().build();
        adView.loadAd(adRequest12);
        String admobInterstitialAdUnit = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        InterstitialAd.load(this, admobInterstitialAdUnit, adRequest12, new EditingAdCallback(this));

        // Bundle.getString returns null for a missing key, so the ptype extra must be present or
        // the isEmpty call below fails.
        String type = Objects.requireNonNull(getIntent().getExtras()).getString("ptype");
        // An empty type skips all loading. Once folderName is set, later starts after leaving the
        // screen also skip it.
        if (!type.isEmpty() && folderName == null)
        {
            // With focus off the field opens no keyboard, so a tap reaches the click listener set
            // below, which handles date picking.
            dateInput.setFocusable(false);


            partyName = Objects.requireNonNull(getIntent().getExtras()).getString("panamae");
            partyView.setText(partyName);


            String date = Objects.requireNonNull(getIntent().getExtras()).getString("pDate");
            dateInput.setText(date);


            String amount = Objects.requireNonNull(getIntent().getExtras()).getString("pvalue");
            amountInput.setText(amount);

            // Setting folderName here is what stops this block from running on the next start.
            folderName = Objects.requireNonNull(getIntent().getExtras()).getString("pfolder");

            String billNo = Objects.requireNonNull(getIntent().getExtras()).getString("billno");
            billNoInput.setText(billNo);


            // Both dropdowns take their entries from string-array resources.
            ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this,R.array.typeo, android.R.layout.simple_spinner_item);
            adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this,R.array.mode, android.R.layout.simple_spinner_item);
            adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


            paymentTypeInput.setAdapter(adapter3);
            paymentModeInput.setAdapter(adapter4);


            // "Receive" in English, Hindi, Gujarati and Punjabi
            String startingType;
            // The non-short-circuit | evaluates every comparison, but the result matches ||. Any
            // type outside the listed words falls to the payment label.
            boolean rece = type.equals("Receive")
                    | type.equals("\u092a\u094d\u0930\u093e\u092a\u094d\u0924")
                    | type.equals("\u0aae\u0ac7\u0ab3\u0ab5\u0ab5\u0ac1\u0a82");
            if (type.equals("\u0a2a\u0a4d\u0a30\u0a3e\u0a2a\u0a24 \u0a15\u0a30\u0a4b") | rece)
            {
                startingType = getString(R.string.recive);
            }
            else
            {
                startingType = getString(R.string.paym);
            }
            // Passing false sets the text without filtering, so the dropdown list does not pop
            // open.
            paymentTypeInput.setText(startingType, false);

            String st = "";
            // For party A and folder F this resolves to <files>/Tally/Party/A/Payment/F.
            File paymentDir = new File(getFilesDir(),"Tally/Party/" + partyName + "/Payment/" + folderName + st);
            try {

                File BillType = new File(paymentDir,"Bill_Type.txt");
                BufferedReader input6 = new BufferedReader(new FileReader(BillType));
                StringBuilder contents = new StringBuilder();

                String line4;

                // readLine drops the line breaks, so a file with "Ca" and "sh" on two lines reads
                // as "Cash".
                while ((line4 = input6.readLine()) != null) {
                    contents.append(line4);
                }


                input6.close();

                // "Cash" in English, Gujarati, Hindi, Marathi and Punjabi
                String billType = contents.toString();
                String startingType2;
                boolean cashd = billType.equals("Cash")
                        | billType.equals("\u0ab0\u0acb\u0a95\u0aa1")
                        | billType.equals("\u0928\u0915\u0926")
                        | billType.equals("\u0930\u094b\u0915\u0921");
                // A mode matching none of the listed words shows the bank label.
                if (billType.equals("\u0a28\u0a15\u0a26") | cashd)
                {
                    startingType2 = getString(R.string.cash);
                }
                else
                {
                    startingType2 = getString(R.string.bank);
                }

                paymentModeInput.setText(startingType2, false);

                File BillNote = new File(paymentDir,"Bill_Note.txt");
                BufferedReader input7 = new BufferedReader(new FileReader(BillNote));
                StringBuilder noteContents = new StringBuilder();

                String line5;

                // Lines of the note are joined with no separator in the same way, so a multi-line
                // note comes back as one line.
                while ((line5 = input7.readLine()) != null) {
                    noteContents.append(line5);
                }


                input7.close();

                String note = noteContents.toString();
                noteInput.setText(note);
            }
            catch (IOException e1) {
                e1.printStackTrace();
                Toast.makeText(Editing.this, R.string.eoo, Toast.LENGTH_SHORT).show();
            }
        }
        // These listeners are set on every start, whether or not the fields were loaded.
        dateInput.setOnClickListener(new EditingDatePickClick(this));

        saveButton.setOnClickListener(new SaveBillListener(this));

        super.onStart();
    }

    @Override
    public void onBackPressed() {

        // The slide transition below is applied both when the ad is shown and when the activity
        // finishes.
        if(interstitialAd!=null)
            interstitialAd.show(this);
        else
            finish();

        int enter = android.R.anim.slide_in_left;
        int exit = android.R.anim.slide_out_right;
        overridePendingTransition(enter, exit);
    }


    @Override
    public AppCompatDelegate getDelegate() {
        // Wraps the default delegate once, so every call returns the same locale-aware instance.
        if(resourcesWrapper == null) {
            resourcesWrapper = new LocaleChangerAppCompatDelegate(super.getDelegate());
        }
        return resourcesWrapper;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editing);
        View decorView = getWindow().getDecorView();
        // The light status bar flag exists only from API 23 on, so older devices keep the default
        // bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        toolbar = findViewById(R.id.toolbar2);
        // Clicks on the inflated menu items go to onMenuItemClick.
        toolbar.inflateMenu(R.menu.action_menu);
        toolbar.setOnMenuItemClickListener(this);

        adView = findViewById(R.id.adView);

        partyView = findViewById(R.id.sn);
        amountInput = findViewById(R.id.tv);
        billNoInput = findViewById(R.id.bill);
        paymentTypeInput = findViewById(R.id.ps1);
        paymentModeInput = findViewById(R.id.ps2);
        dateInput = findViewById(R.id.pdatet);
        noteInput = findViewById(R.id.pnt);
        saveButton = findViewById(R.id.ib2);
    }

    @Override
    public void onDateSet(DatePickerDialog datePicker, int year, int month, int day) {
        // The picker's month is zero-based, so index 2 is written as 3, and nothing is
        // zero-padded, giving for example "5/3/" followed by the year.
        String date = day+"/"+(month+1)+"/"+year;
        dateInput.setText(date);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false whichever item was clicked.
        int id = item.getItemId();
        String b = "print";
        String c = "Share";
        // asha shares the PDF and print prints it. dele asks first and only the Yes button acts,
        // so dismissing the dialog deletes nothing.
        if (id == R.id.asha){
            generatePdf(c);
        } else if (id == R.id.print) {
            generatePdf(b);
        } else if (id == R.id.dele) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.aryswtd);


            builder.setPositiveButton(R.string.yes, new DeletePaymentListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        }
        return false;
    }



    public final void generatePdf(String action) {

        // The party folder comes from the shown party name, which onStart filled from the extras.
        File dir = new File(getFilesDir(),"Tally/Party/" + partyView.getText() + "");

        try {
            // Read Phone No. from the party folder
            File FileToSave = new File(dir,"Phone_No.txt");
            BufferedReader input = new BufferedReader(new FileReader(FileToSave));
            StringBuilder contents = new StringBuilder();

            String line;

            while ((line = input.readLine()) != null) {
                contents.append(line);
            }

            // As in onStart, the lines of the file are joined without separators.
            final String phoneNumber = contents.toString();
            input.close();

            // Read Address from the party folder
            File FileToSave1 = new File(dir,"Address.txt");
            BufferedReader input2 = new BufferedReader(new FileReader(FileToSave1));
            StringBuilder contents2 = new StringBuilder();

            String line2;

            while ((line2 = input2.readLine()) != null) {
                contents2.append(line2);
            }

            final String address = contents2.toString();
            input2.close();

            String name,timeStamp;
            // Locale.US keeps the timestamp in ASCII digits. The name is "Daily Tally" followed by
            // the time down to the second.
            timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());//Get timestamp
            name = "Daily Tally";
            name = name.concat(timeStamp);
            // The PDFs go to the app-specific external files directory.
            File outputDir = new File(getExternalFilesDir(null),"PDF Files");
            boolean dirReady = outputDir.exists();
            if (!dirReady)
                dirReady = outputDir.mkdirs();  //If the directory doesn't exist, create it
            // If the directory can't be created, no PDF is made and no message is shown.
            if (dirReady) {
                File outputFile = new File(outputDir, name + ".pdf");

                // A second bill made within the same second gets "1" added to its name.
                if(outputFile.exists()){
                    name = name + 1;
                    outputFile  = new File(outputDir, name + ".pdf"); //Append 1 to the file name if it already exists
                }
                // These read the current dropdown text, so unsaved edits show on the bill.
                String p1 = paymentTypeInput.getText().toString();
                String p2 = paymentModeInput.getText().toString();
                String na, kind;
                na = "Receive";
                kind = "Payment";
                String cash5, cash = "Cash";
                cash5 = "Bank";
                // "Cash" in Gujarati, Hindi, English, Marathi and Punjabi
                boolean cashc = p2.equals("\u0ab0\u0acb\u0a95\u0aa1")
                        | p2.equals("\u0928\u0915\u0926")
                        | p2.equals(cash)
                        | p2.equals("\u0930\u094b\u0915\u0921");
                // Any mode other than the listed cash words prints as "Bank".
                if (!(p2.equals("\u0a28\u0a15\u0a26") | cashc))
                {
                    cash = cash5;
                }
                // "Receive" in English, Hindi, Gujarati and Punjabi
                boolean own = p1.equals(na)
                        | p1.equals("\u092a\u094d\u0930\u093e\u092a\u094d\u0924")
                        | p1.equals("\u0aae\u0ac7\u0ab3\u0ab5\u0ab5\u0ac1\u0a82")
                        | p1.equals("\u0a2a\u0a4d\u0a30\u0a3e\u0a2a\u0a24 \u0a15\u0a30\u0a4b");
                // Any type other than the listed receive words prints as "Payment".
                if (own)
                    kind = na;
                // The arguments are phone, address, output path, date, bill number, mode, type,
                // party and amount, in that order.
                new BillPdfGenerator(this).generatePdf(phoneNumber, address,
                        outputFile.getPath(), dateInput.getText() + "",
                        billNoInput.getText() + "", cash,
                        kind, partyView.getText() + "",
                        amountInput.getText() + "");


                // Only the exact string "Share" shares; any other action prints.
                if(action.equals("Share"))
                    shareFile(outputFile);
                else{
                    // Posting to the main looper runs the print job after the current menu
                    // callback returns.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new PrintRunnable(this,outputFile));
                }
            }


        } catch (IOException e)
        {
            // A missing Phone_No.txt or Address.txt ends up here, so no PDF is written.
            e.printStackTrace();
            Toast.makeText(Editing.this, R.string.eoo, Toast.LENGTH_SHORT).show();
        }
    }

    public final void shareFile(File file) {

        // The authority is the package name plus ".provider", which must match the provider
        // declared for this app.
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
        Intent target = new Intent(Intent.ACTION_SEND);

        //Allowing read permission to the receiving app
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        target.setType("application/pdf");
        target.putExtra(Intent.EXTRA_STREAM, uri);
        // The chooser lets the user pick the receiving app each time.
        startActivity(Intent.createChooser(target ,"Share through"));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The raw context is stored before the superclass attaches it.
        baseContext = newBase;
        super.attachBaseContext(newBase);
    }
}
