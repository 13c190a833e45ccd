package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

public final class LoginCompleteListener2 implements e.g.b.b.l.d_2 {
    public final Login login;

    @Override
    public final void a(e.g.b.b.l.i_2 task) {
        Login login = this.login;

        // When p() is true, auth.f is passed on. Otherwise the phone step is shown again and null
        // is passed.
        if (task.p()) {
            login.startIfUserSignedIn(login.auth.f);
            Toast.makeText(login, R.string.ls, Toast.LENGTH_SHORT).show();
        } else {
            login.otpLayout.setVisibility(View.GONE);
            login.phoneLayout.setVisibility(View.VISIBLE);
            Toast.makeText(login, R.string.af, Toast.LENGTH_SHORT).show();
            login.startIfUserSignedIn(null);
        }
    }

    public LoginCompleteListener2(Login login) {
        this.login = login;
    }
}
