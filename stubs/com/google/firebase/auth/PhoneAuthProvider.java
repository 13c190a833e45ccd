// Stands in for Firebase Auth's PhoneAuthProvider: the "SMS" with a random 6-digit code is written
// to the log (Log.i), as it would reach this phone, then onCodeSent runs on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {
    /** verificationId -> {phone number, code} of the codes sent and not yet used. */
    private static final Map<String, String[]> sent = new HashMap<>();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        Handler main = new Handler(Looper.getMainLooper());
        if (!options.phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.ROOT, "%06d", new SecureRandom().nextInt(1000000));
        synchronized (sent) {
            sent.put(verificationId, new String[]{options.phoneNumber, code});
        }
        // No SMS is sent: the code only appears in the log, while Firebase Auth texts it to the
        // number.
        Log.i("PhoneAuthProvider", "SMS to " + options.phoneNumber + ": " + code + " is your verification code.");
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The phone number when code is the one sent for verificationId (used up then), else null. */
    static String redeem(String verificationId, String code) {
        synchronized (sent) {
            String[] entry = sent.get(verificationId);
            if (entry == null || !entry[1].equals(code)) return null;
            sent.remove(verificationId);
            return entry[0];
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
