package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

import e.g.b.b.g.i.hj;

import java.util.Objects;

/**
 * Validates the sign-up form and submits the email and password request.
 */
public final class LoginClickListener6 implements View.OnClickListener {
    public final Login host;

    public LoginClickListener6(Login host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        hj ngVar;
        Login login = this.host;
        // A null field shows a toast, hides the progress bar and stops without sending anything.
        if (login.signEmailInput.getText() == null || login.signPasswordInput.getText() == null || login.confirmPasswordInput.getText() == null) {
            Toast.makeText(login, R.string.emp, 1).show();
            login.startIfUserSignedIn(null);
            login.progressBar.setVisibility(8);
            return;
        }
        // Validation order matters: a password mismatch is reported before a short length.
        if (!login.signPasswordInput.getText().toString().equals(login.confirmPasswordInput.getText().toString())) {
            i = R.string.rp;
        } else if (login.signPasswordInput.getText().length() <= 6) {
            i = R.string.psa6;
        } else {
            // The progress bar becomes visible only once a request is actually sent.
            login.progressBar.setVisibility(0);
            FirebaseAuth firebaseAuth = login.firebaseAuth;
            String obj = login.signEmailInput.getText().toString();
            String obj2 = login.signPasswordInput.getText().toString();
            Objects.requireNonNull(firebaseAuth);
            e.e.a.b_2.f(obj);
            e.e.a.b_2.f(obj2);
            e.g.b.b.g.i.jg jgVar = firebaseAuth.e_4;
            e.g.d.h_2 h_2Var = firebaseAuth.a_4;
            String str = firebaseAuth.j;
            e.g.d.p.y0 y0Var = new e.g.d.p.y0(firebaseAuth);
            Objects.requireNonNull(jgVar);
            ngVar = new e.g.b.b.g.i.ng(obj, obj2, str);
            ngVar.e(h_2Var);
            ngVar.c(y0Var);
            e.g.b.b.l.i_2 a = jgVar.a(ngVar);
            // The outcome is handled by LoginCompleteListener and LoginFailureListener.
            a.c(new LoginCompleteListener(login));
            a.d(new LoginFailureListener(login));
            return;
        }
        Toast.makeText(login, i, 1).show();
    }
}
