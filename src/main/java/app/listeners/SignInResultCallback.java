/*
 * Handles the result of the Google sign-in activity for the Login screen. The returned account's
 * ID token becomes a Firebase credential, which is signed in through the activity's FirebaseAuth.
 * LoginCompleteListener2 handles completion.
 */
package app.listeners;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;
import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class SignInResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Login loginActivity;

    @Override
    public final void onActivityResult(ActivityResult result) {
        Login activity = loginActivity;
        ActivityResult activityResult = result;

        Objects.requireNonNull(activity);
        // Any result, a cancel too, is read: a cancelled or failed sign-in carries no account and
        // ends in the failure toast.
        android.content.Intent intent = activityResult.getData();
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
        try {
            // getResult throws ApiException only when the task failed with one; a failure of any
            // other type is not caught here.
            GoogleSignInAccount account2 = task.getResult(ApiException.class);
            // The access token argument is null because the Google credential is built from the ID
            // token alone.
            AuthCredential authCredential = GoogleAuthProvider.getCredential(account2.getIdToken(), null);
            // Passing the activity scopes the listener, so it is removed when the activity stops.
            activity.firebaseAuth.signInWithCredential(authCredential).addOnCompleteListener(activity, new LoginCompleteListener2(activity));
        } catch (ApiException apiException) {
            // A caught ApiException shows a toast and no Firebase sign-in is attempted.
            Toast.makeText(activity, R.string.eo, 0).show();
        }
    }

    public SignInResultCallback(Login loginActivity) {
        this.loginActivity = loginActivity;
    }
}
