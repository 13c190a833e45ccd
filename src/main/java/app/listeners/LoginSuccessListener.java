package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

public final class LoginSuccessListener implements e.g.b.b.l.f_2<Void> {

    public final Login login;
    public final e.g.d.p.p result;

    public LoginSuccessListener(Login login, e.g.d.p.p result) {
        this.login = login;
        this.result = result;
    }

    @Override
    public final void c(Void obj) {
        Login login = this.login;
        e.g.d.p.p result = this.result;
        // The animation is shown on every success, before the flag is checked.
        login.animLayout.setVisibility(View.VISIBLE);
        e.b.a.b_2.g(login).l(R.raw.email).v(login.animImage);
        // The cast throws unless result is that type. When q.v is false, the progress bar and hint
        // stay visible.
        if (((e.g.d.p.g0.t0) result).q.v) {
            login.startIfUserSignedIn(login.firebaseAuth.f);
            login.progressBar.setVisibility(View.GONE);
            login.verifyHintText.setVisibility(View.GONE);
            Toast.makeText(login, R.string.ls, Toast.LENGTH_SHORT).show();
        }
    }

}
