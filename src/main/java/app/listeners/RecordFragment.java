/*
 * Fragment screen for attaching media to a record. It inflates the record layout and binds its
 * views in onViewCreated. On every start and every resume it reloads the three preview images with
 * Glide, gives each button a new listener holding this fragment, and requests a banner and an
 * interstitial ad. Image, video and audio results come back through four activity-result launchers
 * whose callbacks also hold this fragment. The public fields are the state those listener and
 * callback classes share. Recording relies on mediaRecorder, recordTimer and isStopped.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorlaria.tallydose.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;

    public class RecordFragment extends androidx.fragment.app.Fragment implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {

        public Uri imageUri, videoUri;
        public MediaRecorder mediaRecorder;
        public String  mediaPath;
        public String audioFile; // file of the recording in progress, deleted on cancel
        public ViewGroup container;
        public boolean isAudioEnabled;
        public RelativeLayout recordLayout;
        public ImageView imageView, saveView, videoView, audioView;
        public LinearLayout galleryPanel, optionsPanel, videoListPanel, videoGalleryPanel,
                audioPanel, audioStopPanel;
        public FloatingActionButton addFab, galleryFab,
                cameraFab, videoFab, videoGalleryFab, videoCaptureFab, audioFab, audioRecordFab,
                audioImportFab, pauseFab;
        public boolean audioPanelVisible = false;
        public Chronometer recordTimer;
        public String selectedType, partyName;
        public HashMap<String, Integer> indexByName ;
        public int selectedIndex = 0;
        public Button cancelButton;
        public EditText dateField, titleField,
                descriptionField, amountInput, quantityInput;
        public AutoCompleteTextView partyNameInput, partyInput, itemInput;
        public AlertDialog progressDialog;
        public static final int initialMode = 0;
        /**
         * Only isStopped gets an explicit initial value; recording starts false as a field
         * default.
         */
        public boolean  recording, isStopped = false;
        public com.google.android.gms.ads.interstitial.InterstitialAd rewardedAd;
        public AdView adView;
        public String[] permissions;
        public Uri capturedUri;
        /**
         * The launchers are made in field initializers because registerForActivityResult must run
         * before the fragment reaches the created state, and calling it later throws.
         */
        public final androidx.activity.result.ActivityResultLauncher<Intent> imagePickLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new GalleryResultCallback(this));
        public final androidx.activity.result.ActivityResultLauncher<Intent> imageCaptureLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new CameraResultCallback2(this));
        public final androidx.activity.result.ActivityResultLauncher<Intent> videoPickLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new VideoResultCallback(this));
        public final androidx.activity.result.ActivityResultLauncher<Intent> audioPickLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new AudioPickResultHandler(this));
        @Override
        public void onPause() {
            super.onPause();
            // Clearing the previews here is undone in onStart and onResume, which reload them with
            // Glide.
            imageView.setImageURI(null);
            videoView.setImageURI(null);
            audioView.setImageURI(null);
        }

        /**
         * Needs a started mediaRecorder and an existing progressDialog, since MediaRecorder.stop
         * throws IllegalStateException if recording never began. It stops and releases the
         * recorder, nulls it so it is not reused, marks isStopped, cancels the progress dialog,
         * hides both audio panels and restores audioFab's fabadd icon. The timer base is reset to
         * now, so the next recording counts from zero.
         */
        public void stopRecording() {
            recordTimer.stop();
            mediaRecorder.stop();
            mediaRecorder.release();
            mediaRecorder = null;
            isStopped = true;
            Toast.makeText(requireContext(), R.string.ass, Toast.LENGTH_SHORT).show();
            progressDialog.cancel();
            audioPanel.setVisibility(View.INVISIBLE);
            audioStopPanel.setVisibility(View.INVISIBLE);
            audioFab.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireActivity(), R.drawable.fabadd));
            recordTimer.setBase(SystemClock.elapsedRealtime());
        }
        /**
         * Copies until read returns -1 and overwrites any existing file. An empty stream leaves an
         * empty file. Try-with-resources closes the output even when a write fails, but the input
         * stream is left for the caller to close.
         */
        public static void copyStreamToFile(InputStream sourceStream, File destinationFile)
                throws IOException {
            try (FileOutputStream fileOutputStream = new FileOutputStream(destinationFile);) {
                byte buffer[] = new byte[1024];
                int length;
                while ((length = sourceStream.read(buffer)) != -1) {
                    // Only length bytes are written because the last read may fill the buffer only
                    // in part; a 2500-byte stream writes 1024, 1024, then 452.
                    fileOutputStream.write(buffer, 0, length);
                }
            }
        }
        @Override
        public void onResume() {
            // Repeats the onStart setup, so each resume replaces every click listener and the
            // focus listener with fresh instances and sends new ad requests.
            com.bumptech.glide.Glide.with(this).load(R.raw.image).into(imageView);
            com.bumptech.glide.Glide.with(this).load(R.raw.video).into(videoView);
            com.bumptech.glide.Glide.with(this).load(R.raw.audio).into(audioView);
            initClickListeners();
            partyNameInput.setOnFocusChangeListener(new ContactsFocusListener2(this));
            loadRewardedAd();
            super.onResume();
        }

        @Override
        public void onStart() {
            super.onStart();
            com.bumptech.glide.Glide.with(this).load(R.raw.image).into(imageView);
            com.bumptech.glide.Glide.with(this).load(R.raw.video).into(videoView);
            com.bumptech.glide.Glide.with(this).load(R.raw.audio).into(audioView);
            initClickListeners();
            partyNameInput.setOnFocusChangeListener(new ContactsFocusListener2(this));
            loadRewardedAd();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                                 Bundle savedInstanceState) {
            // The parent view group is given only to onCreateView, so it is kept here for later
            // use. Inflating with attachToRoot false is required because the fragment manager
            // attaches the returned view itself.
            this.container = container;
            return inflater.inflate(R.layout.record, container, false);
        }

        /**
         * Builds one AdRequest and uses it for both the banner and an interstitial load; the
         * loaded ad is an InterstitialAd stored in rewardedAd. adView must already be bound by
         * onViewCreated.
         */
        public final void loadRewardedAd() {


            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            adView.loadAd(adRequest);
            com.google.android.gms.ads.interstitial.InterstitialAd.load(requireContext(), "ca-app-pub-0000000000000000/0000000000",
              adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                    // A successful load stores the ad and sets AdDismissListener2 as its
                    // full-screen callback. A failed load does nothing, so rewardedAd keeps its
                    // previous value, which is null before any success.
                    rewardedAd = ad;
                    if (ad != null) {
                        ad.setFullScreenContentCallback(new AdDismissListener2(RecordFragment.this));
                    }

                }

                @Override
                public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                }
            });
        }
        @Override
        public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog dialog, int year, int month, int day) {
            // The picker's month is zero-based, so it is shifted by one: day 5 with month index 2
            // shows as "5/3/" followed by the year, with no zero padding.
            String date = day + "/" +
                    (month + 1) +
                    "/" +
                    year;
            dateField.setText(date);
        }

        /**
         * Sets dateField to today in the same day/month/year form as onDateSet, then gives the
         * date field and each media button a new listener holding this fragment. It needs the
         * views bound in onViewCreated. Because it runs from both onStart and onResume, a date the
         * user picked returns to today whenever the fragment restarts or resumes.
         */
        public final void initClickListeners() {
            Calendar calendar = Calendar.getInstance();
            String date = calendar.get(Calendar.DAY_OF_MONTH) + "/" +
                    (calendar.get(Calendar.MONTH) + 1) +
                    "/" + calendar.get(Calendar.YEAR);
            dateField.setText(date);
            dateField.setOnClickListener(new DatePickerListener2(this));
            addFab.setOnClickListener(new FabToggleClickListener2(this));
            galleryFab.setOnClickListener(new PickImageListener(this));
            cameraFab.setOnClickListener(new SendCodeListener(this));
            videoFab.setOnClickListener(new FabToggleListener(this));
            videoGalleryFab.setOnClickListener(new ShowCodeClickListener(this));
            videoCaptureFab.setOnClickListener(new PartyActionListener(this));
            audioFab.setOnClickListener(new FabToggleClick2(this));
            audioRecordFab.setOnClickListener(new RecordAudioClickListener(this));
            audioImportFab.setOnClickListener(new AudioImportClickListener(this));
        }


        /**
         * Asks whether to create the party named in partyName. The title is R.string.create, a
         * space, the name, then R.string.ctp. Yes goes to NewPartyDialogListener and no goes to
         * DismissDialogListener. Taps outside do not close the dialog, and any error shown on the
         * party name field is cleared.
         */
        public final void showCreateDialog() {
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
            String alertMessage = getString(R.string.create) + " " + partyName + getString(R.string.ctp);
            dialogBuilder.setTitle(alertMessage);
            dialogBuilder.setPositiveButton(R.string.yes, new NewPartyDialogListener(this));
            dialogBuilder.setNegativeButton(R.string.no, new DismissDialogListener(this));
            Dialog alertDialog = dialogBuilder.create();
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(false);
            partyNameInput.setError(null);
        }

        // "101" picks from the gallery, anything else opens the camera
        public final void launchImageIntent(String path) {
            Intent pickImageIntent;
            androidx.activity.result.ActivityResultLauncher<Intent> launcher;

            if (path.equals("101")) {
                pickImageIntent = new Intent();
                pickImageIntent.setType("image/*");
                pickImageIntent.setAction(Intent.ACTION_GET_CONTENT);
                launcher = imagePickLauncher;
            } else {
                pickImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                launcher = imageCaptureLauncher;
            }

           launcher.launch(pickImageIntent);
        }
        /**
         * Uses the same "101" rule as launchImageIntent, but both branches use videoPickLauncher,
         * so VideoResultCallback handles picked and recorded videos alike.
         */
        public final void launchVideoIntent(String path) {
            Intent pickVideoIntent;

            if (path.equals("101")) {
                pickVideoIntent = new Intent();
                pickVideoIntent.setType("video/*");
                pickVideoIntent.setAction(Intent.ACTION_GET_CONTENT);
            } else {
                pickVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            }
            videoPickLauncher.launch(pickVideoIntent);
        }

        public final void showTemporaryHint() {
            Handler handler = new Handler(Looper.getMainLooper());
            // ShowLoadingRunnable is queued on the main thread at once, and ClearImageTask2 runs
            // 3000 ms later; both hold this fragment.
            handler.post(new ShowLoadingRunnable(this));
            handler.postDelayed(new ClearImageTask2(this), 3000);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            // Keeps the soft keyboard hidden on entry and pans the window instead of resizing it
            // when the keyboard opens. This setting applies to the whole activity window, not just
            // this fragment.
            requireActivity().getWindow()
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            partyNameInput = view.findViewById(R.id.pn);
            addFab = view.findViewById(R.id.button1);
            recordLayout = view.findViewById(R.id.rec);
            audioPanel = view.findViewById(R.id.audl);
            adView = view.findViewById(R.id.adView);
            audioStopPanel = view.findViewById(R.id.audl2);
            audioImportFab = view.findViewById(R.id.aurec2);
            audioRecordFab = view.findViewById(R.id.aurec);
            audioFab = view.findViewById(R.id.aub);
            imageView = view.findViewById(R.id.iv);
            saveView = view.findViewById(R.id.save);
            videoView = view.findViewById(R.id.videoView);
            audioView = view.findViewById(R.id.ra);
            dateField = view.findViewById(R.id.datet);
            TextView helpText = view.findViewById(R.id.help);
            optionsPanel = view.findViewById(R.id.linearLayout);
            galleryPanel = view.findViewById(R.id.gal);
            galleryFab = view.findViewById(R.id.gall);
            cameraFab = view.findViewById(R.id.camera);
            videoFab = view.findViewById(R.id.vb);
            videoGalleryPanel = view.findViewById(R.id.vgal);
            videoGalleryFab = view.findViewById(R.id.vgall);
            videoListPanel = view.findViewById(R.id.vli);
            videoCaptureFab = view.findViewById(R.id.video);
            // Making dateField non-focusable means a tap shows no keyboard and only reaches the
            // click listener set in initClickListeners.
            dateField.setFocusable(false);
            helpText.setOnClickListener(new VideoOpenClickListener2(this));
        }

    }
