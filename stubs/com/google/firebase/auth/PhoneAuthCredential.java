// Stands in for Firebase Auth's PhoneAuthCredential: a verification id with the code the user typed.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        super(verificationId);
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    /** Valid only with the code sent for this verification id; it then signs in that phone number. */
    @Override
    String accountKey() throws FirebaseAuthInvalidCredentialsException {
        String phone = PhoneAuthProvider.redeem(token, smsCode);
        if (phone == null)
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The sms verification code is invalid.");
        return "phone:" + phone;
    }
}
