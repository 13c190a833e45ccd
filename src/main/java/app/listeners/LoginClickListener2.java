/*
 * Click handler that starts the login activity's Google sign-in flow; it keeps only a reference to
 * that activity.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Login;

public final class LoginClickListener2 implements View.OnClickListener {
    public final Login activity;

    public LoginClickListener2(Login activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) { activity.startGoogleSignIn(); }
}
