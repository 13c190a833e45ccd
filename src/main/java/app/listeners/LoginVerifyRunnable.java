/*
 * Handles the outcome of a Firebase sign-in Task for the Login screen and must run once that task
 * has completed, since an unfinished task reports not successful. On success it stores an
 * isUserLogin flag in the "login" preferences and starts Start with the given intent flags. On
 * failure it shows a long Snackbar with a dismiss action.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;
import com.lorlaria.tallydose.Start;

import java.util.Objects;

public final class LoginVerifyRunnable implements Runnable {
    public final Login login;
    public final Task task;

    @Override
    public final void run() {
        Login login2 = this.login;
        Objects.requireNonNull(login2);
        if (task.isSuccessful()) {
            SharedPreferences.Editor edit = login2.getSharedPreferences("login", 0).edit();
            edit.putBoolean("isUserLogin", true);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the flag is already visible to the next activity.
            edit.apply();
            Intent intent = new Intent(login2, Start.class);
            intent.setFlags(268468224);
            login2.startActivity(intent);
            return;
        }
        // An invalid-credentials exception gets the invalid-code message. Any other failure gets the
        // generic message.
        Snackbar snackbar = Snackbar.make(login2.findViewById(R.id.parent), task.getException() instanceof FirebaseAuthInvalidCredentialsException ? "Invalid code entered..." : "Something is wrong, we will fix it soon", Snackbar.LENGTH_LONG);
        LoginClick dismissListener = LoginClick.INSTANCE;
        snackbar.setAction(snackbar.getContext().getText(R.string.dismis), dismissListener);
        snackbar.show();
    }

    public LoginVerifyRunnable(Login login2, Task task2) {
        this.login = login2;
        this.task = task2;
    }
}
