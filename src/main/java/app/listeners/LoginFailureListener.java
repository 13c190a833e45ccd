/*
 * Failure callback for a login task: it prints the stack trace, shows a long error toast and hides
 * the login progress bar (8 is View.GONE).
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class LoginFailureListener implements OnFailureListener {
    public final Login login;

    public LoginFailureListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onFailure(Exception exception) {
        Login login = this.login;
        Objects.requireNonNull(login);
        exception.printStackTrace();
        Toast.makeText(login, R.string.ear, Toast.LENGTH_LONG).show();
        login.progressBar.setVisibility(8);
    }
}
