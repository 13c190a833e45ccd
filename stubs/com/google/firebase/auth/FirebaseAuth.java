// Stands in for Firebase Auth (not served): accounts live on this device in the app-private
// SharedPreferences "firebase_auth" (password hashes salted with the uid); results are real Tasks.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Accounts, passwords and the signed-in user exist only in this device's preferences, so they
 * vanish with the app's data; Firebase Auth keeps them on its servers.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final FirebaseApp app;
    final SharedPreferences prefs;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
        prefs = app.getApplicationContext().getSharedPreferences("firebase_auth", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseAuth(app);
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        String uid = prefs.getString("current", null);
        return uid == null ? null : new FirebaseUser(this, uid);
    }

    public void signOut() {
        prefs.edit().remove("current").apply();
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        if (password.length() < 6)
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more."));
        // An email already in use fails here with a plain FirebaseAuthException, while Firebase
        // Auth reports it as a FirebaseAuthUserCollisionException.
        if (prefs.contains("email:" + email))
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        String uid = UUID.randomUUID().toString().replace("-", "");
        prefs.edit().putString("email:" + email, uid).putString("mail:" + uid, email).putString("pw:" + uid, hash(uid, password)).apply();
        return signIn(uid);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String uid = prefs.getString("email:" + email, null);
        if (uid == null || !hash(uid, password).equals(prefs.getString("pw:" + uid, null)))
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The email address or the password is wrong."));
        return signIn(uid);
    }

    /** Phone and Google credentials: the first sign-in with a number or Google account creates its account. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String key;
        try {
            key = credential.accountKey();
        } catch (FirebaseAuthInvalidCredentialsException e) {
            return Tasks.forException(e);
        }
        String uid = prefs.getString(key, null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, uid).apply();
        }
        return signIn(uid);
    }

    /**
     * The returned Task has already finished when it is handed back, with no network call, so
     * success listeners run on their next turn with the user already marked current.
     */
    private Task<AuthResult> signIn(String uid) {
        prefs.edit().putString("current", uid).apply();
        FirebaseUser user = new FirebaseUser(this, uid);
        return Tasks.forResult(() -> user);
    }

    private static String hash(String uid, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((uid + ":" + password).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
