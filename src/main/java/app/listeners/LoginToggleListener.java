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
        // The sign-in panel is hidden before the sign-up panel is shown (the mirror of
        // LoginToggleListener2).
        login.startLogin();
    }

    public final Login login;

    public LoginToggleListener (Login login) {
        this.login = login;
    }
}
