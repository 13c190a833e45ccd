/*
 * Handles a successful task for the Login screen by first showing the e-mail animation. If the
 * FirebaseUser captured at construction reports a verified e-mail, it moves on as a signed-in
 * user, hides the progress bar and hint, and shows a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseUser;
import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

public final class LoginSuccessListener implements OnSuccessListener<Void> {

    public final Login login;
    public final FirebaseUser result;

    public LoginSuccessListener(Login login, FirebaseUser result) {
        this.login = login;
        this.result = result;
    }

    @Override
    public final void onSuccess(Void obj) {
        Login login = this.login;
        FirebaseUser result = this.result;
        login.animLayout.setVisibility(View.VISIBLE);
        Glide.with(login).load(R.raw.email).into(login.animImage);
        // Until the e-mail is verified (isEmailVerified), the progress bar and hint
        // stay visible.
        if (result.isEmailVerified()) {
            // Passes the auth object's current user, not the captured result, to
            // startIfUserSignedIn.
            login.startIfUserSignedIn(login.firebaseAuth.getCurrentUser());
            login.progressBar.setVisibility(View.GONE);
            login.verifyHintText.setVisibility(View.GONE);
            Toast.makeText(login, R.string.ls, Toast.LENGTH_SHORT).show();
        }
    }

}
