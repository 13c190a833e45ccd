/*
 * Sign-in screen offering email and password, phone number with an SMS code through Firebase, and
 * a Google account. onCreate binds the views, asks for missing permissions and builds the Google
 * sign-in options. onStart either clears the stored login flag and signs out, when the "auth"
 * extra is present, or moves on to Start for a user already logged in, and then attaches the click
 * listeners, each of which receives this activity. For phone sign-in, onCodeSent stores the
 * verification id and onVerificationCompleted signs in with it, with LoginCallback handling the
 * result. showPhoneForm and showLoginForm switch the same set of views between the phone and email
 * layouts.
 */
package com.lorlaria.tallydose;

import android.Manifest;
import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import app.listeners.LoginCallback;
import app.listeners.LoginClickListener;
import app.listeners.LoginClickListener2;
import app.listeners.LoginClickListener3;
import app.listeners.LoginClickListener4;
import app.listeners.LoginClickListener5;
import app.listeners.LoginClickListener6;
import app.listeners.LoginListener;
import app.listeners.LoginToggleListener;
import app.listeners.LoginToggleListener2;
import app.listeners.PhoneVerifyClick;
import app.listeners.ShowPanelListener;
import app.listeners.SignInResultCallback;
import app.listeners.CountryPickListener;
import app.listeners.CountryCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Its views and ids are public fields, and they are used by the listener classes that receive this
 * activity.
 */
public class Login extends AppCompatActivity {

    //      Login with email,password and phone number
    public RelativeLayout signupLayout;
    public LinearLayout otpLayout, phoneLayout, animLayout;
    public Button loginWithEmailButton, loginWithPhoneButton, changeNumberButton, signInButton, createAccountButton;

    public TextInputEditText emailInput, passwordInput, signEmailInput, signPasswordInput, confirmPasswordInput, phoneInput;
    public TextInputLayout emailLayout, passwordLayout, countryLayout, phoneNumberLayout;
    public TextView loginText, verifyHintText, switchModeText, titleText;

    public FloatingActionButton loginFab, otpFab, sendCodeFab, signButtonFab;

    public ProgressBar progressBar;

    public ImageView animImage;

    public AutoCompleteTextView countrySpinner;

    public EditText otpInput;

    public GoogleSignInOptions signInOptions;
    public GoogleSignInClient googleClient;


    /**
     * verificationId is set by onCodeSent and phoneToken by onVerificationCompleted. countryCode
     * starts as "91" each time the phone form is shown.
     */
    public String phoneToken, verificationId, countryCode;



    //      Shared Preferences to boolean save login status
    public SharedPreferences loginPrefs;
    public static final int DEFAULT_CODE = 0;

    //      Firebase Authorization object
    public final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

    /**
     * Returns false at the first permission not granted. With no arguments the loop never runs and
     * the result is true.
     */
    public final boolean hasPermissions(String... permissions) {
        for (String permission: permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        emailInput = findViewById(R.id.email);
        passwordInput = findViewById(R.id.pasw);
        switchModeText = findViewById(R.id.chts);
        titleText = findViewById(R.id.cna);
        signEmailInput = findViewById(R.id.sign_email);
        signPasswordInput = findViewById(R.id.sign_pasw);
        sendCodeFab = findViewById(R.id.button2);
        otpLayout = findViewById(R.id.otpl);
        phoneLayout = findViewById(R.id.pl);
        otpFab  = findViewById(R.id.otp1);
        confirmPasswordInput = findViewById(R.id.con_pasw);
        loginText = findViewById(R.id.login);
        phoneNumberLayout = findViewById(R.id.lwptext);
        countryLayout = findViewById(R.id.pstext);
        emailLayout = findViewById(R.id.lmtext);
        passwordLayout = findViewById(R.id.lptext);
        signButtonFab = findViewById(R.id.sign_button);
        animLayout = findViewById(R.id.anim);
        animImage = findViewById(R.id.anim_image);
        changeNumberButton = findViewById(R.id.lwpr);
        verifyHintText = findViewById(R.id.vlhbs);
        progressBar = findViewById(R.id.progressBar);
        loginFab = findViewById(R.id.button);
        loginWithPhoneButton = findViewById(R.id.lwp);
        loginWithEmailButton = findViewById(R.id.lwe);
        signupLayout = findViewById(R.id.signup_lay);
        otpInput = findViewById(R.id.otp);
        phoneInput = findViewById(R.id.tu2);
        countrySpinner = findViewById(R.id.spinner2);
        signInButton = findViewById(R.id.sign);
        createAccountButton = findViewById(R.id.sign1);

        // MULTIPLY tints the spinner's drawable red.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);


        View decorView = getWindow().getDecorView();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_CONTACTS};
        // The whole array is requested as soon as any one of the permissions is missing, with
        // request code 1.
        if (!hasPermissions(permissions)) {
            int PERMISSION_ALL = 1;
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_ALL);
        }

        // The country dropdown lists the entries of CountryCodes.countries.
        countrySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, CountryCodes.countries));

        // Sign-in options with ID token and email on top of the default sign-in
        GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_SIGN_IN;
        Objects.requireNonNull(options, "null reference");
        String defaultWebClientId = getString(R.string.default_web_client_id);
        // The default sign-in is extended with an ID token for the web client id and with the
        // user's email.
        signInOptions = new GoogleSignInOptions.Builder(options).requestIdToken(defaultWebClientId).requestEmail().build();
    }


    @Override
    public void onStart() {
        super.onStart();

        // Any non-null "auth" extra means logging out: the stored flag is cleared and Firebase
        // signs out before the check below.
        if(getIntent().getStringExtra("auth")!=null){
            SharedPreferences.Editor editor = getSharedPreferences("login", MODE_PRIVATE).edit();
            editor.putBoolean("isUserLogin",false);
            // apply writes the preference in the background, while the in-memory value changes
            // right away.
            editor.apply();
            firebaseAuth.signOut();
        }else{
            loginPrefs = getSharedPreferences("login", MODE_PRIVATE);
            // A stored true opens Start in place of this screen.
            if (loginPrefs.getBoolean("isUserLogin", false)) {
                startActivity(new Intent(Login.this, Start.class));
                finish();
            }
        }

        // A signed-in Firebase user opens Start as well, unless the preference check above
        // already did.
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        // When Start was already opened above, isFinishing is true and this check keeps Start from
        // being launched a second time.
        if (!isFinishing())
            startIfUserSignedIn(firebaseUser);

        loginWithEmailButton.setOnClickListener(new LoginListener(this));

        loginWithPhoneButton.setOnClickListener(new LoginClickListener(this));

        switchModeText.setOnClickListener(new LoginToggleListener(this));

        /**
         *  Login with Google
         */

        Objects.requireNonNull(signInOptions, "null reference");

        // The client is built from signInOptions, so it depends on onCreate having run first.
        googleClient = GoogleSignIn.getClient(this, signInOptions);

        signInButton.setOnClickListener(new LoginClickListener2(this));

        createAccountButton.setOnClickListener(new LoginClickListener4(this));

        signButtonFab.setOnClickListener(new LoginClickListener6(this));

        otpFab.setOnClickListener(new LoginClickListener5(this));

        loginFab.setOnClickListener(new LoginClickListener3(this));

        loginText.setOnClickListener(new LoginToggleListener2(this));

        changeNumberButton.setOnClickListener(new ShowPanelListener(this));

        sendCodeFab.setOnClickListener(new PhoneVerifyClick(this));

        countrySpinner.setOnItemClickListener(new CountryPickListener(this));

    }

    /**
     * Called from the sign-in button listener; the account chooser's result goes to
     * SignInResultCallback through signInLauncher.
     */
    public final void startGoogleSignIn() {

        GoogleSignInClient client = googleClient;
        Intent signInIntent;
        // Choose the sign-in intent for the available implementation
        signInIntent = client.getSignInIntent();
        // The launch uses no activity options.
        signInLauncher.launch(signInIntent, null);
    }


    /**
     * These callbacks receive the results of a phone number verification request.
     */
    public final PhoneAuthProvider.OnVerificationStateChangedCallbacks phoneAuthCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {


        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {
            phoneToken = credential.getSmsCode();
            // A credential with a code signs in with that code. One verified instantly, without a
            // code, signs in as it is.
            if (phoneToken != null) {
                // This depends on verificationId having been stored earlier by onCodeSent.
                PhoneAuthCredential credential1 = PhoneAuthProvider.getCredential(verificationId, phoneToken);
                firebaseAuth.signInWithCredential(credential1).addOnCompleteListener(Login.this, new LoginCallback(Login.this));
            } else {
                firebaseAuth.signInWithCredential(credential).addOnCompleteListener(Login.this, new LoginCallback(Login.this));
            }
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            // On failure the code panel is hidden and the phone entry panel shown again, so the
            // user can retry.
            Toast.makeText(Login.this, R.string.evf, Toast.LENGTH_LONG).show();
            otpLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onCodeSent(
                String verificationId,
                PhoneAuthProvider.ForceResendingToken token) {
            progressBar.setVisibility(View.GONE);
            // The parameter shadows the field, so the field is reached through Login.this.
            Login.this.verificationId = verificationId;
        }
    };

    /**
     * A phone number was typed: PhoneVerifyClick may send the code.
     */
    public final boolean isReady() {
        // Only checks that some text was typed; the number's format is not checked.
        return phoneInput.length() > 0;
    }

    /**
     * Shows the sign-up panel in place of the sign-in panel.
     */
    public final void showSignUpPanel() {
        progressBar.setVisibility(View.GONE);
        signupLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing for a null user; otherwise opens Start and closes this screen.
     */
    public final void startIfUserSignedIn(FirebaseUser firebaseUser) {
        if (firebaseUser != null) {
            startActivity(new Intent(Login.this, Start.class));
            finish();
        }
    }

    /**
     * Registered during field initialization, before the activity starts, which
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> signInLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignInResultCallback(this));


    @SuppressLint("SetTextI18n")
    public final void showPhoneForm() {

        emailLayout.setVisibility(View.GONE);
        passwordLayout.setVisibility(View.GONE);

        titleText.setVisibility(View.GONE);
        switchModeText.setVisibility(View.GONE);

        loginFab.setVisibility(View.GONE);

        countryLayout.setVisibility(View.VISIBLE);
        phoneNumberLayout.setVisibility(View.VISIBLE);

        sendCodeFab.setVisibility(View.VISIBLE);

        loginWithEmailButton.setVisibility(View.VISIBLE);
        loginWithPhoneButton.setVisibility(View.GONE);
        // Each time the phone form opens, the country resets to India and the code to 91,
        // replacing an earlier pick.
        String s = "India";
        String country = s;
        countrySpinner.setText(country, false);
        countryCode = "91";
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // finishAffinity also closes the activities below this one in the same task.
        this.finishAffinity();
        this.finish();
    }

    /**
     * This mirrors showPhoneForm. Each view it shows is hidden there and the other way round, so
     * change both together.
     */
    public final void showLoginForm() {
        emailLayout.setVisibility(View.VISIBLE);
        passwordLayout.setVisibility(View.VISIBLE);

        titleText.setVisibility(View.VISIBLE);
        switchModeText.setVisibility(View.VISIBLE);

        loginFab.setVisibility(View.VISIBLE);

        countryLayout.setVisibility(View.GONE);
        phoneNumberLayout.setVisibility(View.GONE);

        sendCodeFab.setVisibility(View.GONE);


        loginWithEmailButton.setVisibility(View.GONE);
        loginWithPhoneButton.setVisibility(View.VISIBLE);
    }

}
