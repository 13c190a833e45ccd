/*
 * Validates the sign-up form on the Login screen and, if it passes, asks FirebaseAuth to create an
 * account with the entered email and password. Checks run in order: any empty field, then
 * mismatched passwords, then password length. The first failing check shows its message and
 * nothing is sent. Completion and failure of the request are handed to LoginCompleteListener and
 * LoginFailureListener.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

import java.util.Objects;

public final class LoginClickListener6 implements View.OnClickListener {
    public final Login host;

    public LoginClickListener6(Login host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        Login login = this.host;
        // An empty field shows a toast, hides the progress bar and stops without sending anything.
        if (ViewStringHelper.isEditTextEmpty(login.signEmailInput) || ViewStringHelper.isEditTextEmpty(login.signPasswordInput) || ViewStringHelper.isEditTextEmpty(login.confirmPasswordInput)) {
            Toast.makeText(login, R.string.emp, 1).show();
            login.startIfUserSignedIn(null);
            login.progressBar.setVisibility(8);
            return;
        }
        if (!login.signPasswordInput.getText().toString().equals(login.confirmPasswordInput.getText().toString())) {
            i = R.string.rp;
        } else if (login.signPasswordInput.getText().length() <= 6) {
            i = R.string.psa6;
        } else {
            // The progress bar is made visible only on this path, while the request is in flight.
            login.progressBar.setVisibility(0);
            FirebaseAuth firebaseAuth = login.firebaseAuth;
            String obj = login.signEmailInput.getText().toString();
            String obj2 = login.signPasswordInput.getText().toString();
            Objects.requireNonNull(firebaseAuth);
            firebaseAuth.createUserWithEmailAndPassword(obj, obj2).addOnCompleteListener(new LoginCompleteListener(login)).addOnFailureListener(new LoginFailureListener(login));
            return;
        }
        Toast.makeText(login, i, 1).show();
    }
}
