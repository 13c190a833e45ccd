/*
 * Click listener that starts Google sign-in on the Login screen, whatever view was clicked.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Login;

public final class LoginClickListener4 implements View.OnClickListener {
    public final Login target;

    public LoginClickListener4(Login target) {
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        target.startGoogleSignIn();
    }
}
