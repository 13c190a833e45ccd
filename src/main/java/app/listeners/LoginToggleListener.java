/*
 * Switches the Login screen to its sign-up state: hides the phone and animation layouts, shows the
 * progress bar, then calls showSignUpPanel.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Login;

public final class LoginToggleListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Login login = this.login;
        login.phoneLayout.setVisibility(View.GONE);
        login.progressBar.setVisibility(View.VISIBLE);
        login.animLayout.setVisibility(View.GONE);
        login.showSignUpPanel();
    }

    public final Login login;

    public LoginToggleListener (Login login) {
        this.login = login;
    }
}
