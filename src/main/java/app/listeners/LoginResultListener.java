package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class LoginResultListener implements OnCompleteListener {
	
	public final Login activity;
	
	public LoginResultListener(Login activity) {
		this.activity = activity;
	}
	
	public final void onComplete(Task it) {
        Login loginActivity = this.activity;
        Objects.requireNonNull(loginActivity);
        // On success startIfUserSignedIn gets the current user; on failure a toast shows and it gets
        // null. The progress bar is hidden either way.
        if (it.isSuccessful()) {
            loginActivity.startIfUserSignedIn(loginActivity.firebaseAuth.getCurrentUser());
            loginActivity.progressBar.setVisibility(View.GONE);
        } else {
            Toast.makeText(loginActivity, R.string.afe, Toast.LENGTH_SHORT).show();
            loginActivity.progressBar.setVisibility(View.GONE);
            loginActivity.startIfUserSignedIn(null);
        }
    }
}
