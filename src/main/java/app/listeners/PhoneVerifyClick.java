package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.lorlaria.tallydose.Login;
import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

import e.g.b.b.g.i.oj;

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
        // When not ready, nothing is sent and only the other message is toasted.
        if (login.isReady()) {
            msg =R.string.oav;
            login.countrySpinner.setOnItemClickListener(new UnitPickListener(login));
            String phoneNumber;
            // Both the country code and the typed text must be present. The number is "+" then
            // code then digits, e.g. "91" and "9876543210" give "+919876543210".
            if (login.countryCode != null && login.phoneInput.getText() != null) {

                phoneNumber = ViewStringHelper.newBuilderFrom("+")
                        .append(login.countryCode)
                        .append((Object) login.phoneInput.getText())
                        .toString();

            } else {
                // Returns early, so no toast appears and the phone layout stays visible.
                login.phoneInput.setError("Enter Valid Number");
                return;
            }

            FirebaseAuth firebaseAuth = login.firebaseAuth;
            // Throws NullPointerException with "null reference" when Login has no FirebaseAuth.
            Objects.requireNonNull(firebaseAuth, "null reference");

            // Checks the phone auth options, then sends the verification code
            Long timeout = 60L;
            TimeUnit unit = TimeUnit.SECONDS;
            // Seconds converted to seconds leaves 60 as is. Values outside 0-120 make the check
            // below throw.
            Long timeoutValue = unit.convert(timeout, unit);
            e.g.d.p.z callbacks = login.phoneAuthCallbacks;
            e.e.a.b_2.j(firebaseAuth, "FirebaseAuth instance cannot be null");
            e.e.a.b_2.j(timeoutValue, "You must specify an auto-retrieval timeout; please call #setTimeout()");
            e.e.a.b_2.j(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
            e.e.a.b_2.j(login, "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()");
            Executor executor = e.g.b.b.l.k_2.a;

            if (timeoutValue < 0L || timeoutValue > 120L) {
                throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
            } else {
                e.e.a.b_2.g(phoneNumber, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
                e.e.a.b_2.b(true, "You cannot require sms validation without setting a multi-factor session.");
                e.e.a.b_2.b(true, "A phoneMultiFactorInfo must be set for second factor sign-in.");
                e.e.a.b_2.f(phoneNumber);
                // The request below is sent only when oj.c returns false.
                if (!oj.c(phoneNumber, callbacks, login, executor)) {
                    firebaseAuth.m.a(firebaseAuth, phoneNumber, login, e.g.b.b.g.i.wh.a).c(new e.g.d.p.x0(firebaseAuth, phoneNumber, timeoutValue, unit, callbacks, login, executor, false));
                }
            }

            // The layouts switch in this click, whatever oj.c returned.
            login.phoneLayout.setVisibility(View.GONE);
            login.otpLayout.setVisibility(View.VISIBLE);
            login.progressBar.setVisibility(View.VISIBLE);


        } else {
            msg = R.string.prr;
        }
        Toast.makeText(login, msg, Toast.LENGTH_LONG).show();
    }
}
