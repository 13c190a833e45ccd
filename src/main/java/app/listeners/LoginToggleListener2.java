/*
 * Switches the login screen to its phone layout, hiding the signup and animation layouts before
 * asking the owner to show its login form.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Login;

public final class LoginToggleListener2 implements View.OnClickListener {
    public final Login owner;

    public LoginToggleListener2(Login owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.signupLayout.setVisibility(View.GONE);
        owner.phoneLayout.setVisibility(View.VISIBLE);
        owner.animLayout.setVisibility(View.GONE);
        owner.showLoginForm();
    }
}
