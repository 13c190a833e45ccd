// Stands in for Firebase Auth's FirebaseUser: an account kept by FirebaseAuth on this device.
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public boolean isEmailVerified() {
        return auth.prefs.getBoolean("verified:" + uid, false);
    }

    /** No mail server here: the mail counts as followed once sent. */
    public Task<Void> sendEmailVerification() {
        String email = auth.prefs.getString("mail:" + uid, null);
        if (email == null)
            return Tasks.forException(new FirebaseAuthException("ERROR_NO_EMAIL", "This account has no email address."));
        Log.i("FirebaseAuth", "Verification mail sent to " + email);
        // The account is marked verified as soon as the mail is "sent", whereas Firebase Auth
        // verifies only after the link in the mail is opened.
        auth.prefs.edit().putBoolean("verified:" + uid, true).apply();
        return Tasks.forResult(null);
    }
}
