package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

public final class LoginClickListener3 implements View.OnClickListener {
  public final Login activity;

  public LoginClickListener3(Login activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    final var _this = activity;

       // Both fields must hold some text; otherwise an error toast is shown and
       // startIfUserSignedIn runs with null.
       if (!ViewStringHelper.isEditTextEmpty(_this.emailInput) && !ViewStringHelper.isEditTextEmpty(_this.passwordInput)) {
          // The progress bar is shown before the request is sent.
          _this.progressBar.setVisibility(View.VISIBLE);
          FirebaseAuth auth = _this.firebaseAuth;
          // Email and password are taken exactly as typed, with no trimming.
          String email = _this.emailInput.getText().toString();
          String password = _this.passwordInput.getText().toString();
          // Email/password sign-in request
          // The request's outcome goes to a LoginResultListener built on this activity.
          auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(_this, new LoginResultListener(_this));
        } else {
          Toast.makeText(_this, R.string.eep, Toast.LENGTH_LONG).show();
          _this.startIfUserSignedIn(null);
        }

  }
}
