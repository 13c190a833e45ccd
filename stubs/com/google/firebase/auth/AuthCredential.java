// Stands in for Firebase Auth's AuthCredential; as made by GoogleAuthProvider it holds a Google ID token.
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONObject;

public class AuthCredential {
    final String token;

    AuthCredential(String token) {
        this.token = token;
    }

    /** The key FirebaseAuth files the account under: one account per Google account (the token's subject). */
    String accountKey() throws FirebaseAuthInvalidCredentialsException {
        if (token == null || token.isEmpty())
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The Google ID token is missing.");
        try {
            String[] parts = token.split("\\.");
            return "google:" + new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE))).getString("sub");
        } catch (Exception notAJwt) {
            return "google:" + token;
        }
    }
}
