/*
 * Shows and edits a business profile card: name, user name, address, email, phone, web link, cover
 * and profile photos, with each field opening its own dialog when tapped. Editing is wired up in
 * onStart only while the info_saved preferences lack a Saved key. Once that key exists, onCreate
 * hides the card and shows a saved image and two messages instead. The show*Dialog methods build
 * dialogs whose buttons hand the entered views to listener classes. showPhotoOptions records
 * photoType before launchPhotoPicker starts the gallery or the camera through two result
 * launchers.
 */
package com.lorlaria.tallydose;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.LocaleChangerAppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.franmontiel.localechanger.utils.ActivityRecreationHelper;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.auth.FirebaseAuth;

import de.hdodenhof.circleimageview.CircleImageView;

import app.listeners.BusinessBookButtonListener;
import app.listeners.BusinessBookClickListener;
import app.listeners.BusinessBookClickListener2;
import app.listeners.BusinessBookClickListener3;
import app.listeners.BusinessBookClickListener4;
import app.listeners.BusinessBookClickListener5;
import app.listeners.BusinessBookDialogListener;
import app.listeners.BusinessBookFinishListener;
import app.listeners.BusinessBookImageResultCallback;
import app.listeners.BusinessBookSaveListener;
import app.listeners.BusinessBookSaveListener2;
import app.listeners.BusinessCancelListener;
import app.listeners.BusinessDetailsSaveListener;
import app.listeners.BusinessImageResultCallback;
import app.listeners.BusinessLinkSaveListener;
import app.listeners.BusinessPhoneSaveListener;
import app.listeners.BusinessNameInputClickListener;
import app.listeners.BookTypeClickListener;
import app.listeners.CancelDialogClick2;
import app.listeners.CancelDialogClickListener;
import app.listeners.CancelDialogClickListener2;
import app.listeners.CoverClickListener;
import app.listeners.LoginRedirectClick;
import app.listeners.OpenLinkClickListener;
import app.listeners.BusinessAddressClickListener;
import app.listeners.SavedDialogListener;

import java.util.Objects;

public class Business_book extends AppCompatActivity {
    public TextView nameText, addressText, emailText, webText, phoneText,
            infoText, userNameText, profileText, coverText, tyfysText, yiisText;
    public ImageView coverPhoto, editButton, savedImage;
    public CircleImageView profileImage;
    public Uri imageUri;
    public Toolbar toolbar;
    public RelativeLayout resultLayout;
    public Button saveButton;
    /**
     * Holds the type string from the most recent showPhotoOptions call, and keeps it after that
     * dialog closes.
     */
    public String photoType;
    /**
     * The flags start false. The dialogs read hasName, hasAddress, hasLink and hasPhone to decide
     * whether to prefill from the matching text view. connected is set once in onCreate and is not
     * refreshed when the network changes later.
     */
    public boolean hasName = false, hasAddress = false, hasCover = false, signedIn = false,
            hasLink = false, hasPhone = false, hasProfile = false, hasSavedInfo = false, connected;
    public boolean hasEmail = false, hasWebsite = false;
    public static final int defaultFlag = 0;


    /**
     * Registered in field initialisers, which run before the activity reaches STARTED, as
     * registerForActivityResult requires. Gallery and camera results go to separate callbacks.
     */
    public final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new BusinessImageResultCallback(this));

    public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new BusinessBookImageResultCallback(this));


    /**
     * Shows a login prompt when no Firebase user is signed in. This method only
     * ever sets signedIn to true, never back to false.
     */
    public final void requireSignIn() {
        // Checked again on every call. With no current user, the prompt cannot be dismissed by
        // touching outside it, so one of its two buttons has to be chosen.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(Business_book.this);
            builder.setTitle(R.string.yanotsi);
            TextView text = new TextView(this);
            text.setText(R.string.aswhs);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(getResources().getColor(R.color.blue_1));
            text.setTextSize(16);
            builder.setView(text);
            builder.setPositiveButton(R.string.lgaa, new LoginRedirectClick(this));
            builder.setNegativeButton(R.string.cancle, new CancelDialogClickListener2(this));
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            signedIn = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            v.setSystemUiVisibility(v.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.business_book);
        toolbar = findViewById(R.id.ft);
        toolbar.setNavigationOnClickListener(new BusinessBookFinishListener(this));
        coverPhoto = findViewById(R.id.cover_photo);
        saveButton = findViewById(R.id.save);
        profileImage = findViewById(R.id.dp);
        coverText = findViewById(R.id.cover_text);
        profileText = findViewById(R.id.dptext);
        nameText = findViewById(R.id.name);
        userNameText = findViewById(R.id.user_name);
        editButton = findViewById(R.id.edit);
        addressText = findViewById(R.id.addres);
        emailText = findViewById(R.id.email);
        webText = findViewById(R.id.web);
        phoneText = findViewById(R.id.phone);
        infoText = findViewById(R.id.info);
        resultLayout = findViewById(R.id.res);
        resultLayout = findViewById(R.id.res);
        savedImage = findViewById(R.id.saved_image);
        tyfysText = findViewById(R.id.tyfys);
        yiisText = findViewById(R.id.yiis);
        // Only the presence of the Saved key matters, not its value; the same check in onStart
        // decides whether the fields become editable.
        SharedPreferences preferences = getSharedPreferences("info_saved", MODE_PRIVATE);
        if (preferences.contains("Saved")) {
            resultLayout.setVisibility(View.GONE);
            savedImage.setVisibility(View.VISIBLE);
            yiisText.setVisibility(View.VISIBLE);
            tyfysText.setVisibility(View.VISIBLE);
            // Glide loads the raw resource into the image view asynchronously, after onCreate has
            // returned.
            Glide.with(this).load(R.raw.info_store).into(savedImage);
        }
        // Connectivity is sampled once here. For example, Wi-Fi connected on a device with no
        // mobile network gives connected = true, and both disconnected gives false.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // a network type the device lacks (e.g. mobile on a Wi-Fi-only tablet) yields null
        NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
            connected = true;
        } else {
            connected = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // LocaleChanger's recreation helper is called on resume and on destroy, with the destroy
        // call placed before super, to follow this activity's lifecycle.
        ActivityRecreationHelper.onResume(this);
    }

    @Override
    public void onDestroy() {
        ActivityRecreationHelper.onDestroy(this);
        super.onDestroy();
    }


    public LocaleChangerAppCompatDelegate delegateWrapper;

    @Override
    public AppCompatDelegate getDelegate() {
        // Created on the first call and then reused, so every caller of getDelegate gets the same
        // wrapper around AppCompat's own delegate.
        if (delegateWrapper == null)
            delegateWrapper = new LocaleChangerAppCompatDelegate(super.getDelegate());
        return delegateWrapper;
    }

    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences preferences = getSharedPreferences("info_saved", MODE_PRIVATE);
        // onStart runs on every return to the foreground. While Saved is absent, the sign-in check
        // repeats and fresh listeners replace the previous ones each time.
        if (!preferences.contains("Saved")) {
            requireSignIn();
            // The edit button and the business name share one listener class; the user name gets a
            // different one.
            editButton.setOnClickListener(new BusinessBookClickListener(this));
            nameText.setOnClickListener(new BusinessBookClickListener(this));
            userNameText.setOnClickListener(new BusinessBookClickListener4(this));
            coverPhoto.setOnClickListener(new CoverClickListener(this));
            profileImage.setOnClickListener(new BusinessBookClickListener5(this));
            addressText.setOnClickListener(new BusinessAddressClickListener(this));
            emailText.setOnClickListener(new BusinessBookDialogListener(this));
            phoneText.setOnClickListener(new BusinessBookClickListener2(this));
            webText.setOnClickListener(new BusinessBookClickListener3(this));
            saveButton.setOnClickListener(new BusinessBookSaveListener2(this));
            infoText.setOnClickListener(new BusinessNameInputClickListener(this));
        }
    }


    /**
     * Prefills both inputs only when hasName is set. The save listener receives both EditTexts so
     * it can read them when pressed.
     */
    @SuppressLint("SetTextI18n")
    public final void showNameDialog() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.naun);
        final EditText businessName = new EditText(this);
        businessName.setHint(R.string.businesname);
        businessName.setMaxLines(1);
        businessName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        // The business name is limited to 20 characters and the user name below it to 13. The
        // filters also cut prefilled text that is longer.
        businessName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        linearLayout.addView(businessName);
        final EditText userName = new EditText(this);
        userName.setHint(R.string.user_name);
        userName.setMaxLines(1);
        userName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        userName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        linearLayout.addView(userName);
        builder.setView(linearLayout);
        if (hasName) {
            businessName.setText(nameText.getText());
            userName.setText(userNameText.getText());
        }
        builder.setPositiveButton(R.string.sav, new BusinessDetailsSaveListener(this, businessName, userName));
        builder.setNegativeButton(R.string.cancle, new CancelDialogClickListener(this));
        Dialog dialog = builder.create();
        dialog.show();
        // Cancelling by an outside touch is turned off after the dialog is already showing; it
        // still applies to every touch that follows.
        dialog.setCanceledOnTouchOutside(false);
    }


    public final void showPhotoOptions(String type) {
        // Stores which photo is being chosen before the dialog shows, because the gallery and
        // camera listeners below are given only the activity, not the type.
        photoType = type;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(Business_book.this);
        // The decor view is passed only so the inflated layout gets layout params. attachToRoot
        // false keeps it out of the window until the dialog adds it.
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.photo_button,
                (ViewGroup) getWindow().getDecorView().getRootView(), false);
        builder.setView(view);
        final TextView gallery = view.findViewById(R.id.ufg);
        final TextView camera = view.findViewById(R.id.cp);
        Dialog dialog = builder.create();
        dialog.show();
        // The size is 650 by 400 pixels, not density-independent units, so the dialog takes up
        // less of the screen on denser displays.
        Objects.requireNonNull(dialog.getWindow()).setLayout(650, 400);
        gallery.setOnClickListener(new BookTypeClickListener(this));
        camera.setOnClickListener(new BusinessBookButtonListener(this));
    }

    public final void showAddressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.eya);
        final EditText textDialog = new EditText(this);
        textDialog.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        textDialog.setMaxLines(1);
        textDialog.setHint(R.string.pa);

        // The address is capped at 20 characters; it is prefilled from addressText only when
        // hasAddress is set.
        textDialog.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        builder.setView(textDialog);
        if (hasAddress) {
            textDialog.setText(addressText.getText());
        }
        builder.setPositiveButton(R.string.sav, new BusinessBookSaveListener(this, textDialog));
        builder.setNegativeButton(R.string.cancle, new BusinessCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    public final void showLinkDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        alertDialogBuilder.setTitle(R.string.eyw);
        final EditText webLink = new EditText(this);
        webLink.setMaxLines(1);
        webLink.setHint(R.string.link_name);

        @SuppressLint("UseSwitchCompatOrMaterialCode") SwitchMaterial webSwitch = new
                SwitchMaterial(this, null);
        webSwitch.setText(R.string.dhw);
        linearLayout.addView(webLink);
        linearLayout.addView(webSwitch);
        alertDialogBuilder.setView(linearLayout);
        if (hasLink) {
            webLink.setText(webText.getText());
        }
        alertDialogBuilder.setPositiveButton(R.string.sav, new BusinessLinkSaveListener(this, webLink));
        // The negative slot carries the vieww button with OpenLinkClickListener rather than a
        // cancel action. The link field has no length filter.
        alertDialogBuilder.setNegativeButton(R.string.vieww, new OpenLinkClickListener(this));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // Attached after show because the listener is handed the created dialog, which exists only
        // after create.
        webSwitch.setOnClickListener(new SavedDialogListener(this, alertDialog));
    }

    public final void showPhoneDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.eyp);
        final EditText numberDialog = new EditText(this);
        numberDialog.setHint(R.string.pho);
        // Phone keyboard only; there is no length filter, so any number of characters is accepted.
        numberDialog.setInputType(InputType.TYPE_CLASS_PHONE);
        numberDialog.setMaxLines(1);
        builder.setView(numberDialog);
        if (hasPhone) {
            numberDialog.setText(phoneText.getText());
        }
        builder.setPositiveButton(R.string.sav, new BusinessPhoneSaveListener(this, numberDialog));
        builder.setNegativeButton(R.string.cancle, new CancelDialogClick2(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    public final void launchPhotoPicker(String requestCode) {
        Intent intent;
        ActivityResultLauncher<Intent> launcher;
        // Only the exact string "101" selects the gallery. Any other value falls through to the
        // camera, and a null code throws on equals.
        if (requestCode.equals("101")) {
            intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            launcher = galleryLauncher;
        }
        else {
            // No output Uri extra is added, so the result carries only what the camera app puts in
            // its returned intent.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            launcher = cameraLauncher;
        }

        // The null second argument means no launch options. The result arrives in the chosen
        // launcher's callback, not here.
        launcher.launch(intent, null);
    }

}
