/*
 * Handles a finished login task. On success it hides the phone input and progress bar, shows the
 * verification hint and a toast, and asks Firebase to email a verification link to the signed-in
 * user.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

import java.util.concurrent.Executor;

// Completion listener used by the Login screen
public final class LoginCompleteListener implements OnCompleteListener
{
    public final Login activity; // Activity reference

    @Override
    public final void onComplete(final Task task)
    {
        Login login = this.activity; // Local reference
        // A failed task changes nothing here, so the phone layout and progress bar keep their
        // current state.
        if (task.isSuccessful())
        {
            login.verifyHintText.setVisibility(View.VISIBLE);
            login.phoneLayout.setVisibility(View.GONE);
            login.progressBar.setVisibility(View.GONE);
            Toast.makeText(login, R.string.vyetl, Toast.LENGTH_SHORT).show();

            // The user is read only after the task succeeds, and the verification mail is sent to
            // this user.
            final FirebaseUser pv = login.firebaseAuth.getCurrentUser();
            // LoginSuccessListener and LoginFailureListener2 react to the verification mail being sent.
            pv.sendEmailVerification().addOnSuccessListener(new LoginSuccessListener(login, pv)).addOnFailureListener(new LoginFailureListener2(login));
        }
    }

    public LoginCompleteListener(Login activity)
    {
        this.activity = activity;
    }
}
