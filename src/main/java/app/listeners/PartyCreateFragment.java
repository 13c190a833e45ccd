/*
 * Shows the party creation form, wires its inputs and image pickers, shows ads, and ends a party
 * save. onViewCreated binds every view field and the dropdown adapters; onStart fills default
 * values into the account, type and amount inputs; onResume loads a banner and an interstitial ad
 * and attaches the click and focus listeners, which rely on those bound fields. Image picks go
 * through two result launchers whose callbacks receive this fragment, and finishSave ends a save
 * either with an animation or by deleting the party folder.
 */
package app.listeners;

import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorlaria.tallydose.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ViewStringHelper;

import java.io.File;
import java.util.Arrays;

/**
 * This class enables creating new parties and save their details for the user
 */
public class PartyCreateFragment extends androidx.fragment.app.Fragment {

  /**
   * Static, so one interstitial slot is shared by every instance of this fragment.
   */
  public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
  public AutoCompleteTextView nameInput, typeInput, accountSpinner;
  public CircleImageView partyImage;
  public EditText addressInput, phoneInput, amountInput, gstNoInput;
  public ImageView saveImage;
  public Button submitButton;
  public LinearLayout galleryLayout, formLayout;
  public FloatingActionButton confirmFab, cameraFab, galleryFab;
  public AdView adView;
  public boolean imagePicked;

  /**
   * Registered as field initialisers so both exist before the fragment is created, as the Activity
   * Result API requires; gallery and camera results go to separate callbacks.
   */
  public final androidx.activity.result.ActivityResultLauncher<Intent> galleryLauncher =
          registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ImagePickResultCallback(this));
  public final androidx.activity.result.ActivityResultLauncher<Intent> cameraLauncher =
          registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ImageResultCallback2(this));

  /*
     Opens the gallery picker for the key "101", otherwise the camera
   */
  public final void launchImagePicker(String key) {
    Intent intent;
    androidx.activity.result.ActivityResultLauncher<Intent> launcher;
    // Only the exact key "101" opens the image chooser; any other non-null key starts the camera,
    // and a null key throws.
    if (key.equals("101")) {
      intent = new Intent();
      intent.setType("image/*");
      intent.setAction(Intent.ACTION_GET_CONTENT);
      launcher = galleryLauncher;
    } else {
      intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      launcher = cameraLauncher;
    }
    launcher.launch(intent);
  }

  // Loads the ads and sets the click and focus listeners
  @Override
  public void onResume() {
    super.onResume();
    com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
    // Runs on every resume, so both ads are requested again each time the fragment returns to the
    // foreground.
    adView.loadAd(adRequest);

    com.google.android.gms.ads.interstitial.InterstitialAd.load(
            this.requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            new PartyAdLoadCallback(this));

    // Setting listeners here replaces those from the previous resume rather than adding to them.
    galleryFab.setOnClickListener(new SendCodeClickListener(this));
    cameraFab.setOnClickListener(new CodeClickListener(this));
    amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    confirmFab.setOnClickListener(new FabToggleClickListener(this));
    submitButton.setOnClickListener(new PartySaveClickListener(this));
    nameInput.setOnFocusChangeListener(new ContactFocusListener(this));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onStart() {
    super.onStart();
    // Passing false sets the text without filtering, so the list does not pop open; as onStart
    // runs on every start, these defaults replace any values entered earlier.
    accountSpinner.setText(getResources().getText(R.string.dr), false);
    typeInput.setText(getString(R.string.pr), false);
    amountInput.setText(getString(R.string.ze));
  }

  /*
     Shows the save animation on "Pass", otherwise deletes the given folder and its files
   */
  public final void finishSave(File dirOg, String accessValue) {
    // The comparison is exact and case-sensitive; only "Pass" counts as success.
    if (accessValue.equals("Pass")) {
      // A main-looper handler runs the save animation at once and the image clear 3000 ms later.
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new SaveAnimationTask(this));
      handler.postDelayed(new ImageClearTask(this), 3000L);
    } else if (dirOg.exists()) {
      String[] children = dirOg.list();
      boolean isDeleted;
      // isDeleted ends with only the last child's result, so the folder is removed only when that
      // last deletion succeeded; an empty or missing folder is left as it is.
      if (children != null && !Arrays.toString(children).isEmpty()) {
        isDeleted = false;
        for (String child : children) {
          isDeleted = ViewStringHelper.deleteChildFile(dirOg, child);
        }
        // runOnUiThread posts the toast to the main thread, so finishSave can be called from any
        // thread.
        if (isDeleted && dirOg.delete())
          requireActivity().runOnUiThread(() -> Toast.makeText(requireContext(), R.string.eo, Toast.LENGTH_SHORT).show());
      }
    }
  }

  // Inflates the party creation layout
  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.create, container, false);
  }

  // Initialises the views, the dropdown adapters and the help listener
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    android.view.Window window = requireActivity().getWindow();
    // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
    // keyboard opens.
    window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    accountSpinner = view.findViewById(R.id.spinner4);
    amountInput = view.findViewById(R.id.oa);
    galleryLayout = view.findViewById(R.id.gal);
    submitButton = view.findViewById(R.id.psn);
    gstNoInput = view.findViewById(R.id.gst_no);
    confirmFab = view.findViewById(R.id.button1);
    partyImage = view.findViewById(R.id.si);
    galleryFab = view.findViewById(R.id.gall);
    typeInput = view.findViewById(R.id.type);
    adView = view.findViewById(R.id.adVie);
    cameraFab = view.findViewById(R.id.camera);
    nameInput = view.findViewById(R.id.pn);
    formLayout = view.findViewById(R.id.linearLayout);
    addressInput = view.findViewById(R.id.a);
    saveImage = view.findViewById(R.id.save);
    phoneInput = view.findViewById(R.id.pho);
    TextView helpInput = view.findViewById(R.id.help);

    // The account dropdown takes its choices from the type array and the type dropdown from the
    // ptype array, both listed with the simple spinner item layout.
    ArrayAdapter<CharSequence> accountAdapter =
            ArrayAdapter.createFromResource(requireContext(), R.array.type, android.R.layout.simple_spinner_item);
    accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
    accountSpinner.setAdapter(accountAdapter);

    ArrayAdapter<CharSequence> typeAdapter =
            ArrayAdapter.createFromResource(
                    requireContext(), R.array.ptype, android.R.layout.simple_spinner_item);
    typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
    typeInput.setAdapter(typeAdapter);

    helpInput.setOnClickListener(new VideoLinkClickListener(this));
  }
}
