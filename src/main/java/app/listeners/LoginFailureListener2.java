/*
 * Handles a failed Play services task on the Login screen: it shows a short toast and hides the
 * activity's progress bar. The exception itself is neither shown nor logged.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class LoginFailureListener2 implements OnFailureListener {
    public final Login loginActivity;

    @Override
    public final void onFailure(Exception exception) {
        Login loginActivity = this.loginActivity;
        Objects.requireNonNull(loginActivity);
        Toast.makeText(loginActivity, R.string.tipts, Toast.LENGTH_SHORT).show();
        loginActivity.progressBar.setVisibility(View.GONE);
    }

    public LoginFailureListener2(Login loginActivity) {
        this.loginActivity = loginActivity;
    }
}
