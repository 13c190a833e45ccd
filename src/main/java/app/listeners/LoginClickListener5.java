package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

public final class LoginClickListener5 implements View.OnClickListener {
    public final Login login;

    public LoginClickListener5(Login login) {
        this.login = login;
    }

    @Override
    public final void onClick(View view) {
        Login login = this.login;
        // An empty code field shows a toast and starts no sign-in.
        if (!ViewStringHelper.isEditTextEmpty(login.otpInput)) {
            // The entered code is kept in phoneToken and paired with verificationId to build the
            // credential. That credential goes to signInWithCredential with a LoginCallback attached.
            String token = login.phoneToken = login.otpInput.getText().toString();
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(login.verificationId, token);
            login.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(login, new LoginCallback(login));
        } else {
            Toast.makeText(login, R.string.evc, Toast.LENGTH_SHORT).show();
        }
    }
}
