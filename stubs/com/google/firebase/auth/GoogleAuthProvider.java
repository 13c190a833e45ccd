// Stands in for Firebase Auth's GoogleAuthProvider: wraps a Google ID token for FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        // The accessToken argument is ignored: only the ID token goes into the credential.
        return new AuthCredential(idToken);
    }
}
