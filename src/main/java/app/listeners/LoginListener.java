package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Login;

/**
 * Click handler that only asks the Login screen to show its login form; it keeps no state of its
 * own.
 */
public final class LoginListener implements View.OnClickListener {
    public final Login login;
    @Override
    public final void onClick(View v) {
        this.login.showLoginForm();
    }

    public LoginListener(Login login) {
        this.login = login;
    }
}
