package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Login;

public final class LoginClickListener implements View.OnClickListener {
    public final Login owner;

    public LoginClickListener(Login owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View v) {
        // Switches straight to the phone sign-in form with no checks first.
        owner.showPhoneForm();
    }
}
