package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

import e.g.b.b.g.i.hj;

public final class LoginClickListener3 implements View.OnClickListener {
  public final Login activity;

  public LoginClickListener3(Login activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    final var _this = activity;

       // Both fields must return non-null text; otherwise an error toast is shown and
       // startIfUserSignedIn runs with null.
       if (_this.emailInput.getText() != null && _this.passwordInput.getText() != null) {
          // The progress bar is shown before the request is sent.
          _this.progressBar.setVisibility(View.VISIBLE);
          FirebaseAuth auth = _this.firebaseAuth;
          // Email and password are taken exactly as typed, with no trimming.
          String email = _this.emailInput.getText().toString();
          String password = _this.passwordInput.getText().toString();
          e.e.a.b_2.f(email);
          e.e.a.b_2.f(password);
          e.g.b.b.g.i.jg authApi = auth.e_4;
          e.g.d.h_2 app = auth.a_4;
          String authString = auth.j;
          e.g.d.p.y0 resultCallback = new e.g.d.p.y0(auth);
          // Email/password sign-in request
          hj request = new e.g.b.b.g.i.mh(email, password, authString);
          request.e(app);
          request.c(resultCallback);
          // The request's outcome goes to a SignInCompleteListener built on this activity.
          authApi.a(request).b(_this, new SignInCompleteListener(_this));
        } else {
          Toast.makeText(_this, R.string.eep, Toast.LENGTH_LONG).show();
          _this.startIfUserSignedIn(null);
        }

  }
}
