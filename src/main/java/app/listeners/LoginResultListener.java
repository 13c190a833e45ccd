package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class LoginResultListener implements e.g.b.b.l.d_2 {
	
	public final Login activity;
	
	public LoginResultListener(Login activity) {
		this.activity = activity;
	}
	
	public final void a(e.g.b.b.l.i_2 it) {
        Login loginActivity = this.activity;
        Objects.requireNonNull(loginActivity);
        // On success startIfUserSignedIn gets firebaseAuth.f; on failure a toast shows and it gets
        // null. The progress bar is hidden either way.
        if (it.p()) {
            loginActivity.startIfUserSignedIn(loginActivity.firebaseAuth.f);
            loginActivity.progressBar.setVisibility(View.GONE);
        } else {
            Toast.makeText(loginActivity, R.string.afe, Toast.LENGTH_SHORT).show();
            loginActivity.progressBar.setVisibility(View.GONE);
            loginActivity.startIfUserSignedIn(null);
        }
    }
}
