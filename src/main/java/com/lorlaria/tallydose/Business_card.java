/*
 * An activity where the user picks one of five card templates, fills in details, renders the
 * chosen template view into a bitmap and shows that image in place of the editor. onCreate binds
 * the views and starts an interstitial ad load. onStart looks for a stored Card/Image.jpg and
 * hands it to a background task, then wires the bottom sheet and the click listeners. showStatus
 * or showPhotoDialog record the template in cardType and validateFields gates renderCard. After a
 * render, the bitmap and the Card directory go to a single-thread executor. The public fields are
 * shared state for the listener classes, each of which is given this activity.
 */
package com.lorlaria.tallydose;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.listeners.ImageResultCallback;
import app.listeners.BusinessCardSetupListener;
import app.listeners.BusinessCardOptionsListener;
import app.listeners.BusinessCardSetupListener2;
import app.listeners.SaveBitmapRunnable2;
import app.listeners.BusinessCardClickListener;
import app.listeners.BusinessCardClickListener3;
import app.listeners.BusinessCardRunnable;
import app.listeners.BusinessCardClickListener4;
import app.listeners.CardImageResultCallback;
import app.listeners.SaveCardRunnable;
import app.listeners.BusinessCardAdLoadCallback;
import app.listeners.CardSectionSwitcher;
import app.listeners.LoadCardImageTask;
import app.listeners.SheetStateCallback2;
import app.listeners.ShareCardImageClickListener;
import app.listeners.CardActionClick;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Business_card extends AppCompatActivity {

    public Button createButton;


    public Button shareCardButton, previewButton;
    public BottomSheetBehavior<View> sheetBehavior;
    public CircleImageView profileImage1,
            profileImage2, profileImage3, profileImage4, profileImage5;

    public ImageView photoImage;
    /**
     * validateFields reads six of these flags; websiteSet and dealsSet are not consulted there, so
     * leaving the website or deals empty never blocks a render.
     */
    public boolean nameSet = false, emailSet = false, addressSet = false, websiteSet = false, facebookSet = false, instagramSet = false;
    public boolean phoneSet = false, dealsSet = false;
    /**
     * renderCard replaces cardBitmap on each successful switch case, so it keeps the last rendered
     * card until a new one is drawn.
     */
    public Bitmap cardBitmap, previewBitmap;

    public ImageView saveImageView, finalImage;
    public LinearLayout socialLayout;
    /**
     * Holds "1" to "5" to pick the template that renderCard draws; it stays null until
     * showStatus or showPhotoDialog sets it.
     */
    public String cardType;

    public TextView emailText1, addressText1,
            phoneText1, websiteText1, nameText1, facebookText1, instagramText1,
            emailText2, addressText2, phoneText2, nameText2,
            nameText3, addressText3, emailText3, dealsText, websiteText3,
            nameText5, addressText5, phoneText5, headerText1, emailText5, nameText4, addressText4, whatsappText4, emailText4, facebookText4,
            instagramText4, facebookText2, instagramText2;

    public TextInputLayout nameLayout, addressLayout, emailLayout;

    public TextInputEditText nameEdit, addressEdit, phoneEdit, emailEdit, websiteEdit, dealsEdit,
            facebookEdit, instagramEdit;


    public CardView cardTemplate1, cardTemplate2, cardTemplate3, finalCard, cardTemplate4, cardTemplate5;
    public NestedScrollView editLayout;

    public TextView noCardText;

    public Uri imageUri;
    /**
     * onStart puts this into finalImage on every start, whether or not a stored card file exists.
     */
    public Bitmap placeholderBitmap;

    /**
     * registerForActivityResult has to run before the activity reaches STARTED, which is why both
     * launchers are field initializers that run during construction, before onCreate.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new CardImageResultCallback(this));
    public final ActivityResultLauncher<Intent> captureImageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ImageResultCallback(this));



    /**
     * Being static, this field is shared by all instances of the activity and outlives any one of
     * them.
     */
    public static InterstitialAd interstitialAd;

    // "101" picks an image from the gallery, anything else opens the camera
    public final void pickImage(String type) {
        Intent intent;
        ActivityResultLauncher<Intent> resultCallback;
        // A null type throws here, because equals is called on it.
        if (type.equals("101")) {
            intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            resultCallback = pickImageLauncher;

        } else {
            // No output URI is supplied for the capture.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            resultCallback = captureImageLauncher;
        }

        // The null second argument means no launch options.
        resultCallback.launch(intent, null);
    }


    /**
     * createBitmap throws if the template's width or height is 0, so the chosen template must
     * already be laid out on screen.
     */
    public final void renderCard() {


        // cardType must be set before this call, because a switch on a null String throws
        // NullPointerException. A value other than "1" to "5" matches no case and leaves
        // cardBitmap as it was.
        switch (cardType) {
            case "1":
                int templateWidth = cardTemplate1.getWidth();
                int templateHeight = cardTemplate1.getHeight();
                // ARGB_8888 takes 4 bytes per pixel, so a 1000 by 600 template gives a bitmap of
                // 2,400,000 bytes.
                cardBitmap = Bitmap.createBitmap(templateWidth, templateHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(cardBitmap);
                // draw paints the view and its children at their laid-out size into the bitmap,
                // independent of what is currently scrolled into view.
                cardTemplate1.draw(canvas);
                break;
            case "2":
                int templateWidth1 = cardTemplate2.getWidth();
                int templateHeight1 = cardTemplate2.getHeight();
                cardBitmap = Bitmap.createBitmap(templateWidth1, templateHeight1, Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(cardBitmap);
                cardTemplate2.draw(canvas1);
                break;
            case "3":
                int templateWidth3 = cardTemplate3.getWidth();
                int templateHeight3 = cardTemplate3.getHeight();
                cardBitmap = Bitmap.createBitmap(templateWidth3, templateHeight3, Bitmap.Config.ARGB_8888);
                Canvas canvas3 = new Canvas(cardBitmap);
                cardTemplate3.draw(canvas3);
                break;
            case "4":
                int templateWidth4 = cardTemplate4.getWidth();
                int templateHeight4 = cardTemplate4.getHeight();
                cardBitmap = Bitmap.createBitmap(templateWidth4, templateHeight4, Bitmap.Config.ARGB_8888);
                Canvas canvas4 = new Canvas(cardBitmap);
                cardTemplate4.draw(canvas4);
                break;
            case "5":
                int templateWidth5 = cardTemplate5.getWidth();
                int templateHeight5 = cardTemplate5.getHeight();
                cardBitmap = Bitmap.createBitmap(templateWidth5, templateHeight5, Bitmap.Config.ARGB_8888);
                Canvas canvas5 = new Canvas(cardBitmap);
                cardTemplate5.draw(canvas5);
                break;


        }

        // The bitmap is null only when no case matched and there was no earlier render. After any
        // successful render, an unmatched type still shows the earlier card.
        if (cardBitmap != null) {
            editLayout.setVisibility(View.GONE);
            finalCard.setVisibility(View.VISIBLE);
            finalImage.setImageBitmap(cardBitmap);
            shareCardButton.setVisibility(View.VISIBLE);
            // The sheet has to be made hideable first, because BottomSheetBehavior does not accept
            // STATE_HIDDEN on a sheet that is not hideable. showStatus turns hideable off again.
            sheetBehavior.setHideable(true);
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // A new single-thread executor is made for each render, so the save work runs off the
            // main thread.
            Executor executor = Executors.newSingleThreadExecutor();
            File directory = new File(getExternalFilesDir(null), "Card");
            executor.execute(new SaveBitmapRunnable2(this, directory, cardBitmap));


        } else {
            Toast.makeText(this, "Bitmap empty", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * This uses the same Card/Image.jpg path that onStart reads.
     */
    public final void checkSavedImage() {
        File directory = new File(getExternalFilesDir(null), "Card");
        File file = new File(directory, "Image.jpg");
        if (file.exists()) {

            // Posting through a main-looper Handler runs both runnables on the UI thread even if
            // this method is called from a worker. The second runnable starts 3000 ms after the
            // first is queued.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new SaveCardRunnable(this));
            handler.postDelayed(new BusinessCardRunnable(this), 3000);

        } else {
            // runOnUiThread lets the toast be shown from a background caller. On the UI thread it
            // runs at once.
            runOnUiThread(() -> Toast.makeText(this, R.string.eo, Toast.LENGTH_SHORT).show());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card);

        View decorView = getWindow().getDecorView();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so it is ORed into the current flags
        // only there, which gives dark status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // All views are bound here, once, so that onStart and the listeners can use these fields.
        cardTemplate1 = findViewById(R.id.card1);
        cardTemplate2 = findViewById(R.id.card2);
        cardTemplate3 = findViewById(R.id.card3);
        cardTemplate4 = findViewById(R.id.card4);
        cardTemplate5 = findViewById(R.id.card5);
        finalCard = findViewById(R.id.final_card);
        finalImage = findViewById(R.id.final_image);
        shareCardButton = findViewById(R.id.syc);
        noCardText = findViewById(R.id.ncf);

        photoImage = findViewById(R.id.image);
        editLayout = findViewById(R.id.edit_lay);
        nameLayout = findViewById(R.id.textView17);
        addressLayout = findViewById(R.id.textView20);
        emailLayout = findViewById(R.id.textView21);
        nameEdit = findViewById(R.id.pn);
        addressEdit = findViewById(R.id.a);
        phoneEdit = findViewById(R.id.pho);
        emailEdit = findViewById(R.id.em);
        websiteEdit = findViewById(R.id.webs);
        createButton = findViewById(R.id.sc);
        previewButton = findViewById(R.id.prev);
        dealsEdit = findViewById(R.id.deals);
        saveImageView = findViewById(R.id.save);
        socialLayout = findViewById(R.id.social);
        facebookEdit = findViewById(R.id.fb);
        instagramEdit = findViewById(R.id.insta);
        profileImage1 = findViewById(R.id.im1);
        nameText1 = findViewById(R.id.n1);
        emailText1 = findViewById(R.id.em1_text);
        addressText1 = findViewById(R.id.ad1_text);

        phoneText1 = findViewById(R.id.pho1_text);
        facebookText1 = findViewById(R.id.fb_text1);
        instagramText1 = findViewById(R.id.inta_text1);
        websiteText1 = findViewById(R.id.web1_text);
        profileImage2 = findViewById(R.id.im2);
        nameText2 = findViewById(R.id.n2);
        emailText2 = findViewById(R.id.em2);
        addressText2 = findViewById(R.id.ad2);

        phoneText2 = findViewById(R.id.pho2);
        facebookText2 = findViewById(R.id.fb_text2);
        instagramText2 = findViewById(R.id.inta_text2);
        profileImage3 = findViewById(R.id.im3);
        nameText3 = findViewById(R.id.n3);
        addressText3 = findViewById(R.id.ad3);
        emailText3 = findViewById(R.id.em3);
        dealsText = findViewById(R.id.deal_t);
        websiteText3 = findViewById(R.id.web3);
        profileImage4 = findViewById(R.id.im4);
        nameText4 = findViewById(R.id.n4);
        addressText4 = findViewById(R.id.ad4);
        whatsappText4 = findViewById(R.id.what_text4);
        emailText4 = findViewById(R.id.em4_text);
        facebookText4 = findViewById(R.id.fb_text4);
        instagramText4 = findViewById(R.id.inta_text4);
        profileImage5 = findViewById(R.id.im5);
        nameText5 = findViewById(R.id.n5);
        addressText5 = findViewById(R.id.ad5);
        phoneText5 = findViewById(R.id.ph5);
        headerText1 = findViewById(R.id.s1);
        emailText5 = findViewById(R.id.em5);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous. Its outcome arrives later in the callback, which is given this
        // activity.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new BusinessCardAdLoadCallback(this));

    }

    @Override
    public void onStart() {
        super.onStart();
        File directory = new File(getExternalFilesDir(null), "Card");
        // Only a missing directory switches to the no-card state. If the directory exists without
        // Image.jpg, neither branch changes any visibility.
        if (directory.exists()) {
            File file = new File(directory, "Image.jpg");
            if (file.exists()) {


                Executor executor = Executors.newSingleThreadExecutor();
                // The image file is read on a worker thread, so this call returns before loading
                // finishes.
                executor.execute(new LoadCardImageTask(this, file));

            }

        } else {
            finalImage.setVisibility(View.GONE);
            noCardText.setVisibility(View.VISIBLE);
            shareCardButton.setVisibility(View.GONE);
        }

        finalImage.setImageBitmap(placeholderBitmap);
        cardTemplate1.setVisibility(View.VISIBLE);
        // Only templates 1 and 5 are forced visible here.
        cardTemplate5.setVisibility(View.VISIBLE);

        RelativeLayout sheetLayout = findViewById(R.id.sheet);
        // sheetBehavior is first assigned here, so renderCard and showStatus depend on onStart
        // having run. BottomSheetBehavior.from throws if the sheet's layout params carry no
        // BottomSheetBehavior.
        sheetBehavior = BottomSheetBehavior.from(sheetLayout);

        SheetStateCallback2 sheetCallback = new SheetStateCallback2(this);

        sheetBehavior.addBottomSheetCallback(sheetCallback);

        cardTemplate1.setOnClickListener(new BusinessCardOptionsListener(this));
        cardTemplate2.setOnClickListener(new BusinessCardClickListener4(this));
        cardTemplate3.setOnClickListener(new BusinessCardClickListener(this));
        cardTemplate4.setOnClickListener(new BusinessCardSetupListener2(this));
        cardTemplate5.setOnClickListener(new BusinessCardSetupListener(this));
        shareCardButton.setOnClickListener(new ShareCardImageClickListener(this));

    }


    /**
     * The checks go in a fixed order and stop at the first unset flag, so one toast appears per
     * call. For example, with email set but address and name unset, only "Enter Address First" is
     * shown. renderCard runs only when all six flags are true.
     */
    public final void validateFields() {
        if (!emailSet) {
            Toast.makeText(this, "Enter Email First", Toast.LENGTH_SHORT).show();
        } else if (!addressSet) {
            Toast.makeText(this, "Enter Address First", Toast.LENGTH_SHORT).show();
        } else if (!nameSet) {
            Toast.makeText(this, "Enter Business Name First", Toast.LENGTH_SHORT).show();
        } else if (!phoneSet) {
            Toast.makeText(this, "Enter Phone No.", Toast.LENGTH_SHORT).show();
        } else if (!facebookSet) {
            Toast.makeText(this, "Enter Facebook Page.", Toast.LENGTH_SHORT).show();
        } else if (!instagramSet) {
            Toast.makeText(this, "Enter Instagram Page.", Toast.LENGTH_SHORT).show();

        } else {
            renderCard();
        }
    }

    public final void showPhotoDialog(String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Business_card.this);
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().getRootView();
        // Passing the root view with attachToRoot false gives the inflated layout proper layout
        // params without adding it to the window.
        View dialogView = getLayoutInflater().inflate(R.layout.photo_button, viewGroup, false);
        builder.setView(dialogView);


        TextView galleryButton = dialogView.findViewById(R.id.ufg);
        TextView cameraButton = dialogView.findViewById(R.id.cp);


        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // setLayout takes pixels, so a 650 by 400 dialog looks smaller on denser screens.
        Objects.requireNonNull(window).setLayout(650, 400);

        // cardType is set before either button can be tapped, so both listeners see the new
        // template.
        cardType = type;

        galleryButton.setOnClickListener(new CardActionClick(this, alertDialog));
        cameraButton.setOnClickListener(new BusinessCardClickListener3(this, alertDialog));

    }

    public final void showStatus(String card) {

        Handler mainHandler = new Handler(getMainLooper());
        // The switcher runs only after the current main-thread message finishes, so it sees
        // cardType already set below, even when showStatus is called on the UI thread.
        mainHandler.post(new CardSectionSwitcher(this, card));
        cardType = card;

        // A non-hideable, expanded sheet stays open until renderCard makes it hideable and hides
        // it.
        sheetBehavior.setHideable(false);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


}
