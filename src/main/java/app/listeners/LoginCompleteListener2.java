/*
 * Handles the result of a sign-in task on the login screen. It passes the outcome to
 * startIfUserSignedIn and shows a success or failure toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

public final class LoginCompleteListener2 implements OnCompleteListener {
    public final Login login;

    @Override
    public final void onComplete(Task task) {
        Login login = this.login;

        // On success the current user is passed on. Otherwise the phone step is shown again and null
        // is passed.
        if (task.isSuccessful()) {
            login.startIfUserSignedIn(login.firebaseAuth.getCurrentUser());
            Toast.makeText(login, R.string.ls, Toast.LENGTH_SHORT).show();
        } else {
            // Hiding the code entry and showing the phone entry lets the user start again from the
            // phone step after a failed sign-in.
            login.otpLayout.setVisibility(View.GONE);
            login.phoneLayout.setVisibility(View.VISIBLE);
            Toast.makeText(login, R.string.af, Toast.LENGTH_SHORT).show();
            login.startIfUserSignedIn(null);
        }
    }

    public LoginCompleteListener2(Login login) {
        this.login = login;
    }
}
