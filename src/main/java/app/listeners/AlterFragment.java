/*
 * Fragment form for altering a saved party. Views are bound in onViewCreated, which runs before
 * onStart and onResume, so the fields those methods use are already set. On each start, the
 * entries of the app's Tally/Party/ directory become autocomplete suggestions for the party name
 * box, and a PartyItemClickListener is attached to it. Gallery and camera results come back
 * through two launchers created with the fragment and handled by ImagePickCallback and
 * PhotoResultCallback. fillForm writes a set of party values into the fields, and discardDraft
 * either posts a success notifier and a delayed clear or deletes a directory's files.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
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
import android.widget.Toast;

import app.util.ViewStringHelper;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorlaria.tallydose.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AlterFragment extends androidx.fragment.app.Fragment {
    public LinearLayout formLayout;
    public RelativeLayout relativeLayout;
    public CircleImageView photoView;
    public AutoCompleteTextView partyNameInput;
    public EditText accountField;
    public EditText nameField;
    public AutoCompleteTextView typeInput;
    /**
     * Not assigned anywhere in this class.
     */
    public String previousType;
    public AutoCompleteTextView unitSpinner;

    public String previousUnit;
    public EditText gstField;
    public EditText phoneField;
    public EditText openingAmountField;
    public FloatingActionButton addButton;
    public Button psnButton;
    public ImageView saveIcon;
    public LinearLayout panelLayout;
    public boolean pending;
    public FloatingActionButton cameraButton;
    public FloatingActionButton galleryButton;
    public LinearLayout galleryLayout;
    public File imageFile;
    public AdView adView;

    /**
     * Registering as field initializers runs while the fragment is being constructed, before it
     * reaches CREATED, which AndroidX requires; registering later in the lifecycle throws
     * IllegalStateException.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> imagePicker =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ImagePickCallback(this));

    public final androidx.activity.result.ActivityResultLauncher<Intent> cameraLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new PhotoResultCallback(this));

    /**
     * Only the exact string "101" picks the gallery route; any other value, for example "102",
     * opens the camera. A null source throws NullPointerException at the equals call.
     */
    public final void openImageSource(String source) {
        Intent instance; androidx.activity.result.ActivityResultLauncher<Intent> launcher;
        if (source.equals("101")) {
            instance = new Intent();
            instance.setType("image/*");
            instance.setAction(Intent.ACTION_GET_CONTENT);
            launcher = imagePicker;
        }
        else {
            instance = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            launcher = cameraLauncher;
        }
        // The launcher chosen above decides which callback receives the result, so each intent is
        // paired with its own handler.
        launcher.launch(instance);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.alter, container, false);
    }

    /**
     * Static, so every instance of this fragment shares one value, and it outlives any single
     * instance.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    @Override
    public void onResume() {
        // Runs on every resume, so a new banner request and a new interstitial load start each
        // time the fragment returns to the foreground; adView must already be bound by
        // onViewCreated.
        super.onResume();
        // Get an ad request
        com.google.android.gms.ads.AdRequest adRequest =
                new com.google.android.gms.ads.AdRequest.Builder().build();
        // Load the banner ad
        adView.loadAd(adRequest);
        // Load the interstitial ad
        com.google.android.gms.ads.interstitial.InterstitialAd.load(requireContext(),
                        "ca-app-pub-0000000000000000/0000000000",
                        adRequest, new AlterAdLoadCallback(this));
    }

    @Override
    public void onStart() {
        // Rebuilds the suggestion list on every start, so parties created while the fragment was
        // stopped appear when it returns.
        super.onStart();
        // Directory reference
        File dir = new File(requireContext().getFilesDir(),
                            "Tally/Party/");
        // Check directory exists
        if (dir.exists()) {
            // List of files
            String[] items = dir.list();
            // List object to extract data
            Map<String, Integer> map = new HashMap<>();
            // Iterate over item list
            for (int i = 0; i < Objects.requireNonNull(items).length; i++) {
                // Add data to list
                map.put(items[i], i);
            }
            // Party names
            String[] keys = map.keySet().toArray(new String[0]);
            // Initialize customAdapter class
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(requireContext(),
                                                                         android.R.layout.simple_list_item_1,
                                                                         keys);
            // Set adpater to view
            partyNameInput.setAdapter(arrayAdapter);
            // Set view properties
            partyNameInput.setThreshold(1);
            // Passing each name through a HashMap removes duplicates, but keySet order is not
            // specified, so suggestions need not follow directory order. dir.list() returns null
            // if the path is not a directory or cannot be read, and requireNonNull then throws.
            // setThreshold(1) shows matches after a single typed character. The listener is
            // attached whether or not the directory exists.
            partyNameInput.showDropDown();
        }
        // Check directory
        else {
            // Show error message
            partyNameInput.setError("Create Party First");
        }
        // Set listener
        partyNameInput.setOnItemClickListener(new PartyItemClickListener(this));
    }

    /**
     * ADJUST_PAN slides the window so the focused field stays visible without resizing the layout,
     * and STATE_HIDDEN keeps the keyboard closed when the screen opens.
     */
    @Override
    public void onViewCreated(View view,
                   Bundle savedInstanceState) {
        // Configure window
        requireActivity().getWindow()
                   .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                                     |
                                     WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Initialize components
        photoView = view.findViewById(R.id.si);
        // Each lookup must match an id in R.layout.alter; a missing id leaves the field null and
        // fails at its first use.
        addButton = view.findViewById(R.id.button1);
        galleryLayout = view.findViewById(R.id.gal);
        formLayout = view.findViewById(R.id.linearLayout);
        cameraButton = view.findViewById(R.id.camera);
        galleryButton = view.findViewById(R.id.gall);
        partyNameInput = view.findViewById(R.id.sn);
        accountField = view.findViewById(R.id.a);
        nameField = view.findViewById(R.id.pn);
        typeInput = view.findViewById(R.id.type);
        panelLayout = view.findViewById(R.id.pnl);
        adView = view.findViewById(R.id.adView);
        phoneField = view.findViewById(R.id.pho);
        gstField = view.findViewById(R.id.gst_no);
        psnButton = view.findViewById(R.id.psn);
        relativeLayout = view.findViewById(R.id.relat);
        // The flags below limit the opening amount to digits and a decimal point, so values like
        // 1250.50 can be typed but letters cannot.
        openingAmountField = view.findViewById(R.id.oa);
        saveIcon = view.findViewById(R.id.save);
        // Configure edit text
        openingAmountField.setInputType(InputType.TYPE_CLASS_NUMBER |
                                        InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Initialize variable
        unitSpinner = view.findViewById(R.id.spinner4);
        // Initialize customAdapter class
        ArrayAdapter<CharSequence> arrayAdapter1 = ArrayAdapter.createFromResource(requireContext(),
                                                                                   R.array.type,
                                                                                   android.R.layout.simple_spinner_item);
        // Bind adapter
        arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_item);
        // Set adapter
        unitSpinner.setAdapter(arrayAdapter1);
        // Initialize customAdapter class
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(requireContext(),
                                                                                  R.array.ptype,
                                                                                  android.R.layout.simple_spinner_item);
        // Set adapter to view
        typeInput.setAdapter(arrayAdapter);
        // Get an ad request
        com.google.android.gms.ads.AdRequest adRequest =
                new com.google.android.gms.ads.AdRequest.Builder().build();
        // Load the ad
        adView.loadAd(adRequest);
    }

    /**
     * With message "pass", the notifier is posted to the main looper at once and
     * ClearImageRunnable follows 3000 ms later. Any other message removes the directory's children
     * and then the directory itself. A null message throws at equals.
     */
    public final void discardDraft(File file, String message) {
        // Check party already exists
        if (message.equals("pass")) {
            // Handler reference
            Handler handler = new Handler(Looper.getMainLooper());
            // Start animation and update UI
            handler.post(new PartyModifiedNotifier(this));
            // Clear resources
            handler.postDelayed(new ClearImageRunnable(this), 3000);
        }
        // Clean files
        else if (file.exists()) {
            // List of written files
            String[] files = file.list();
            // Check files exists
            if (files == null) {
                // Stop method
                return;
            }
            // Check valid string
            if (Arrays.toString(files).isEmpty()) {
                // Stop method
                return;
            }
            // Iterate over files
            boolean tfile = false;
            // tfile keeps only the result of the last deletion. file.delete() fails on a non-empty
            // directory, so the toast appears only when every child was removed and the directory
            // went with them. With an empty directory the loop never runs, tfile stays false, and
            // the directory is kept.
            for (String s : files) {
                // Delete file
                tfile = ViewStringHelper.deleteChildFile(file, s);
            }
            // Check file is deleted
            if (tfile) {
                // Check directory is deleted
                if (file.delete()) {
                    // Display message
                    Toast.makeText(requireContext(),
                                   R.string.eo, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * Writes values straight into the fields without validation, so callers must pass strings
     * already in display form.
     */
    public final void fillForm(Bitmap bitmap,
                               String name,
                               String account,
                               String phone,
                               String group,
                               String opening,
                               String gstNumber,
                               String unit){
        photoView.setImageBitmap(bitmap);
        nameField.setText(name);
        accountField.setText(account);
        phoneField.setText(phone);
        // Passing false to setText skips filtering, so filling the field does not pop up the
        // suggestion dropdown.
        typeInput.setText(group, false);
        openingAmountField.setText(opening);
        unitSpinner.setText(unit, false);
        // A null GST number leaves whatever text the GST field already holds instead of clearing
        // it.
        if (gstNumber != null) {
            gstField.setText(gstNumber);
        }
    }
}
