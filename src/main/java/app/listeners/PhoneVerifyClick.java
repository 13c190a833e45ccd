/*
 * Click handler that starts Firebase phone-number verification from the Login screen. When
 * login.isReady() holds, it builds a number from "+", the country code and the typed digits, asks
 * PhoneAuthProvider to send a code with the login's callbacks, and switches the screen from the
 * phone layout to the OTP layout with a progress bar; otherwise it only shows a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class PhoneVerifyClick implements View.OnClickListener {
    public final Login login;

    public PhoneVerifyClick(Login login) {
        this.login = login;
    }

    @Override
    public final void onClick(View v) {
        int msg;
        // The message id chosen in either branch is shown as a long toast at the end.
        if (login.isReady()) {
            msg =R.string.oav;
            // A new CountryPickListener is set on the spinner on every ready click.
            login.countrySpinner.setOnItemClickListener(new CountryPickListener(login));
            String phoneNumber;
            if (login.countryCode != null && login.phoneInput.getText() != null) {

                // For example, country code "44" and input "12345" give "+4412345".
                phoneNumber = ViewStringHelper.newBuilderFrom("+")
                        .append(login.countryCode)
                        .append((Object) login.phoneInput.getText())
                        .toString();

            } else {
                login.phoneInput.setError("Enter Valid Number");
                // Returning here skips the request, the layout switch and the toast.
                return;
            }

            FirebaseAuth firebaseAuth = login.firebaseAuth;
            Objects.requireNonNull(firebaseAuth, "null reference");

            // Checks the phone auth options, then sends the verification code
            Long timeout = 60L;
            TimeUnit unit = TimeUnit.SECONDS;
            // Converting seconds to seconds leaves 60, so the 0 to 120 check below passes and the
            // exception is not reached with these values.
            Long timeoutValue = unit.convert(timeout, unit);

            if (timeoutValue < 0L || timeoutValue > 120L) {
                throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
            } else {
                PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(phoneNumber)
                        .setTimeout(timeoutValue, unit).setActivity(login).setCallbacks(login.phoneAuthCallbacks).build());
            }

            // The layouts switch in this click; a failed verification switches them back.
            login.phoneLayout.setVisibility(View.GONE);
            login.otpLayout.setVisibility(View.VISIBLE);
            login.progressBar.setVisibility(View.VISIBLE);


        } else {
            msg = R.string.prr;
        }
        Toast.makeText(login, msg, Toast.LENGTH_LONG).show();
    }
}
