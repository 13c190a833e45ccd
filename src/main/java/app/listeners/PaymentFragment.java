/*
 * Fragment for recording a payment entry. It inflates the payment layout, binds its fields and
 * fills the receive-type and mode dropdowns with defaults. It keeps a running bill number in a
 * text file and shows today's date. Listeners in this package read and write its public fields,
 * such as the picked name, the item name and suffix, and whether the name is valid. The order
 * matters: views are bound in onViewCreated, then onStart and onResume attach the listeners that
 * use them.
 */
package app.listeners;

import android.app.Dialog;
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.lorlaria.tallydose.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Also receives the date chosen in the date picker, through onDateSet.
 */
public class PaymentFragment extends androidx.fragment.app.Fragment implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {
    public EditText notes;
    public String selectedName;
    public String itemName;
    public String billSuffix;
    public ArrayAdapter<CharSequence> typeAdapter;
    public ArrayAdapter<CharSequence> modeAdapter;
    public AutoCompleteTextView receiveType;
    public AutoCompleteTextView modeType;
    public AutoCompleteTextView nameView;
    public TextInputEditText billNumber;
    public TextInputEditText billDate;
    public TextInputEditText totalAmount;
    public Button addButton;
    public EditText gstNumberInput;
    public EditText openingBalanceInput;
    /**
     * Known party names. The name-pick listener skips its exact-match checks while this is null.
     */
    public String[] names;
    public ImageView saveImage;
    /**
     * Set by the name-pick listener when the picked entry equals one of names.
     */
    public boolean validName = false;
    public AdView adView;
    /**
     * Seeds a new bill-number file, and is then replaced by the number read from that file.
     */
    public long billNo = 1L;
    public int billStart = 1;
    /**
     * Saved from onCreateView, where the framework may pass null.
     */
    public ViewGroup container;
    public HashMap<String, Integer> itemPrices;
    public AutoCompleteTextView balanceTypeView;
    public AutoCompleteTextView partyTypeView;

     /**
      * Static, so every instance of this fragment shares one ad slot.
      */
     public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Asks whether to create the picked item as a new entry. The title joins the create string, a
     * space, itemName and another string, so itemName must be set before this is called. The error
     * on the name field is also cleared.
     */
    public final void showConfirmDialog() {
         androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
         builder.setTitle((getString(R.string.create)) + (" ")
                  + (itemName) + ( getString(R.string.ctp)));
         builder.setPositiveButton(R.string.yes, new AddDialogListener(this));
         builder.setNegativeButton(R.string.no, new DialogCancelListener2(this));
         Dialog dialog = builder.create();
         dialog.show();
         // A touch outside the dialog does not close it.
         dialog.setCanceledOnTouchOutside(false);
         nameView.setError(null);
    }

     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         this.container = container;
         // attachToRoot is false because the fragment manager adds the returned view itself.
         return inflater.inflate(R.layout.payment, container, false);
     }

     @Override
     public void onResume() {
         super.onResume();
         // Setting the save handler on each resume replaces the earlier handler instead of adding
         // another.
         addButton.setOnClickListener(new ValidateAndSaveListener(this));
     }

     @Override
     public void onViewCreated(View view, Bundle savedInstanceState) {
          // Keeps the keyboard hidden on entry, and pans the window instead of resizing it when
          // the keyboard opens.
          requireActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
          billNumber = view.findViewById(R.id.bill);
          billDate = view.findViewById(R.id.datet);
          receiveType = view.findViewById(R.id.ps1);
          modeType = view.findViewById(R.id.ps2);
          LinearLayout valueLayout = view.findViewById(R.id.vl);
          notes = view.findViewById(R.id.nt);
          nameView = view.findViewById(R.id.sn);
          totalAmount = view.findViewById(R.id.tv);
          addButton = view.findViewById(R.id.ib2);
          TextView help = view.findViewById(R.id.help);
          saveImage = view.findViewById(R.id.save);
          // Not focusable, so a tap runs the date click listener set in onStart instead of opening
          // the keyboard.
          billDate.setFocusable(false);
          adView = view.findViewById(R.id.adView);
         AdRequest.Builder adBuilder = new AdRequest.Builder();
         AdRequest adRequest = adBuilder.build();
         // onStart makes another load request, so the banner is requested at view creation and
         // again at each start.
         adView.loadAd(adRequest);
         totalAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
         typeAdapter = ArrayAdapter.createFromResource(requireContext(), R.array.typeo, android.R.layout.simple_spinner_item);
         typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         modeAdapter = ArrayAdapter.createFromResource(requireContext(), R.array.mode, android.R.layout.simple_spinner_item);
         modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         receiveType.setAdapter(typeAdapter);
         modeType.setAdapter(modeAdapter);
         // Passing false as the filter flag stops the dropdown from narrowing to the default text,
         // so all choices still show.
         receiveType.setText(getString(R.string.recive), false);
         modeType.setText(getString(R.string.cash), false);
         help.setOnClickListener(new YoutubeLinkListener(this));
     }

     @Override
     public void onStart() {
          super.onStart();
          AdRequest.Builder adBuilder = new AdRequest.Builder();
          AdRequest adRequest = adBuilder.build();
          adView.loadAd(adRequest);
          // The bill number is kept in Tally/Pay_Bill_No/Bill_num.txt under the app's private
          // files directory.
          File dir = new File(requireContext().getFilesDir(), "Tally/Pay_Bill_No");
          boolean directoryCreated = dir.exists();
          // On first run the folder is created and the file is seeded with billNo, which defaults
          // to 1. directoryCreated then records whether mkdirs succeeded, and the read below runs
          // only if it did.
          if (!directoryCreated) {
               directoryCreated = dir.mkdirs();
             try {
                  File file = new File(dir, "Bill_num.txt");
                  BufferedWriter writer = new BufferedWriter(new FileWriter(file, false));
                  long startFrom = billNo;
                  writer.append(String.valueOf(startFrom));
                  writer.close();
             } catch (IOException e) {
                  e.printStackTrace();
             }
          }
          if (directoryCreated) {
               try {
                    File file = new File(dir, "Bill_num.txt");
                    BufferedReader br = new BufferedReader(new FileReader(file));
                    String line;
                    StringBuilder text = new StringBuilder();
                    while ((line = br.readLine()) != null)
                         text.append(line);
                    br.close();
                    billNumber.setText(String.valueOf(text));
                    // The file must hold only a whole number within int range. For example, a file
                    // holding 42 shows 42 in the bill field and sets billNo to 42.
                    billNo = Integer.parseInt(String.valueOf(text));
               } catch (IOException e) {
                    Toast.makeText(requireContext(), R.string.eoo, Toast.LENGTH_SHORT).show();
               }
          }
          Calendar calendar = Calendar.getInstance();
          // Calendar months count from zero, hence the +1. The date is day/month/year with no
          // padding; for example, day 5 with month index 2 gives "5/3/" and then the year.
          String date = (calendar.get(Calendar.DAY_OF_MONTH)) + ("/")
               + (calendar.get(Calendar.MONTH) + 1) + ("/")
               + (calendar.get(Calendar.YEAR));
          billDate.setText(date);
          billDate.setOnClickListener(new DatePickClick(this));
          totalAmount.setOnKeyListener(new AmountFormatKeyListener(this));
          nameView.setOnFocusChangeListener(new ContactsFocusListener(this));
         AdRequest.Builder adBuilder2 = new AdRequest.Builder();
         AdRequest adRequest2 = adBuilder2.build();
         // The load runs asynchronously, and the listener object passed here receives the result.
         com.google.android.gms.ads.interstitial.InterstitialAd.load(requireContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest2, new CiStateListener(this));
     }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker, int year, int month, int day) {
        // The picker also reports months from zero, so the same +1 keeps its output in the default
        // date's format.
        String date = (day) + ("/")
                + (month + 1) + ("/")
                + (year);
        billDate.setText(date);
    }
}
