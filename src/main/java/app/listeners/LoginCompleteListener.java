package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

import java.util.concurrent.Executor;

// Completion listener used by the Login screen
public final class LoginCompleteListener implements e.g.b.b.l.d_2
{
    public final Login activity; // Activity reference

    @Override
    public final void a(final e.g.b.b.l.i_2 task)
    {
        Login login = this.activity; // Local reference
        if (task.p())
        {
            // The phone form and progress view are hidden, and the verify hint shown, before the
            // follow-up task starts.
            login.verifyHintText.setVisibility(View.VISIBLE);
            login.phoneLayout.setVisibility(View.GONE);
            login.progressView.setVisibility(View.GONE);
            Toast.makeText(login, R.string.vyetl, Toast.LENGTH_SHORT).show();

            final e.g.d.p.p pv = login.firebaseAuth.f;
            e.g.b.b.l.i_2<e.g.d.p.q> tokenTask = FirebaseAuth.getInstance(pv.J0()).j(pv, false);
            e.g.d.p.b1 continuation = new e.g.d.p.b1(pv);
            Executor executor = e.g.b.b.l.k_2.a;
            // LoginSuccessListener and LoginFailureListener2 are attached to the continued task,
            // not to tokenTask, so they react only after the continuation has run.
            e.g.b.b.l.i_2 continued = ((e.g.b.b.l.h0) tokenTask).j(executor, continuation);
            LoginSuccessListener successListener = new LoginSuccessListener(login, pv);
            e.g.b.b.l.h0 continuedTask = (e.g.b.b.l.h0) continued;
            continuedTask.g(executor, successListener);
            continuedTask.e(executor, new LoginFailureListener2(login));
        }
    }

    public LoginCompleteListener(Login activity)
    {
        this.activity = activity;
    }
}
