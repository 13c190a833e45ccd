package app.listeners;

import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

import java.util.Objects;

/**
 * Handles the Google sign-in activity result and signs in to Firebase with the account's token.
 */
public final class SignInResultCallback implements d.a.e.b_2 {
    public final Login loginActivity;

    @Override
    public final void a(Object result) {
        Login activity = loginActivity;
        d.a.e.a activityResult = (d.a.e.a) result;

        Objects.requireNonNull(activity);
        // Any result code other than RESULT_OK, such as a cancel, is ignored without feedback.
        if (activityResult.p == android.app.Activity.RESULT_OK) {
            android.content.Intent intent = activityResult.q;
            e.g.b.b.d.o.a signInLogger = e.g.b.b.b.a.e.c.h_2.a;
            e.g.b.b.b.a.e.b_2 signInResult;
            if (intent == null) {
                signInResult = new e.g.b.b.b.a.e.b_2(null, Status.r);
            } else {
                Status status = intent.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount account = intent.getParcelableExtra("googleSignInAccount");
                // An account in the extras wins over any status extra. With neither account nor
                // status, Status.r is used.
                if (account != null) {
                    signInResult = new e.g.b.b.b.a.e.b_2(account, Status.p);
                } else {
                    if (status == null) {
                        status = Status.r;
                    }
                    signInResult = new e.g.b.b.b.a.e.b_2(null, status);
                }
            }
            GoogleSignInAccount signInAccount = signInResult.q;
            // The task holds the account only when the status check passes and an account exists.
            // Otherwise it holds an error built from the status.
            e.g.b.b.l.i_2<GoogleSignInAccount> task = (!signInResult.p.E0() || signInAccount == null)
                    ? e.g.b.b.d.r.e_2.e(e.d.a.a.s(signInResult.p))
                    : e.g.b.b.d.r.e_2.f(signInAccount);
            try {
                GoogleSignInAccount account2 = task.m(e.g.b.b.d.l.b_2.class);
                e.g.d.p.s authCredential = new e.g.d.p.s(account2.r, null);
                // The outcome of the Firebase sign-in is handled by LoginCompleteListener2 on this
                // activity.
                activity.firebaseAuth.c(authCredential).b(activity, new LoginCompleteListener2(activity));
            } catch (e.g.b.b.d.l.b_2 apiException) {
                // A caught b_2 shows a toast and no Firebase sign-in is attempted.
                Toast.makeText(activity, R.string.eo, 0).show();
            }
        }
    }

    public SignInResultCallback(Login loginActivity) {
        this.loginActivity = loginActivity;
    }
}
