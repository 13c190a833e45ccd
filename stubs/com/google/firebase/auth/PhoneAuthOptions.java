// Stands in for Firebase Auth's PhoneAuthOptions: what PhoneAuthProvider.verifyPhoneNumber needs, checked on build().
package com.google.firebase.auth;

import android.app.Activity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class PhoneAuthOptions {
    final String phoneNumber;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    private PhoneAuthOptions(String phoneNumber, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
        this.phoneNumber = phoneNumber;
        this.callbacks = callbacks;
    }

    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder(auth);
    }

    public static class Builder {
        private final FirebaseAuth auth;
        private String phoneNumber;
        private Long timeoutSeconds;
        private Activity activity;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

        Builder(FirebaseAuth auth) {
            this.auth = auth;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setTimeout(Long timeout, TimeUnit unit) {
            timeoutSeconds = unit.toSeconds(timeout);
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public PhoneAuthOptions build() {
            Objects.requireNonNull(auth, "FirebaseAuth instance cannot be null");
            Objects.requireNonNull(timeoutSeconds, "You must specify an auto-retrieval timeout; please call #setTimeout()");
            Objects.requireNonNull(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
            Objects.requireNonNull(activity, "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()");
            if (timeoutSeconds < 0 || timeoutSeconds > 120)
                throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
            if (phoneNumber == null || phoneNumber.isEmpty())
                throw new IllegalArgumentException("The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
            // Timeout and activity are checked but not kept, and the verification flow never
            // retrieves the code by itself, so onVerificationCompleted is never called.
            return new PhoneAuthOptions(phoneNumber, callbacks);
        }
    }
}
