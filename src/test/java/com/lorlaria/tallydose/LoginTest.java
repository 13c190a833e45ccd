/*
 * Exercises the splash screen and the Login activity's sign-in paths: email sign-up and sign-in,
 * refused input, phone code, Google sign-in, and the shortcuts for a user already signed in. Each
 * test builds Login, acts by view id and idles the main looper, then reads either the latest toast
 * or the next screen started. Login asks for permissions first, so the started-activity queues
 * also hold a request without a component, which next and askedFor skip. State carries between
 * steps through FirebaseAuth's current user and the isUserLogin flag in the "login" shared
 * preferences.
 */
package com.lorlaria.tallydose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Context ctx;

    /**
     * Clears FirebaseApp instances kept from an earlier test before initializing against this
     * test's application.
     */
    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(ctx);
    }

    private static Login login(Intent intent) {
        return Robolectric.buildActivity(Login.class, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the next screen started (the permission request Login makes first has no component)
    private static String next(Activity a) {
        // Drains the queue up to the first intent that names a component and returns its class
        // name; null means no screen was opened, which the refusal checks assert.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            if (i.getComponent() != null) return i.getComponent().getClassName();
        return null;
    }

    /**
     * Takes the next for-result start that names a component, skipping the permission request. It
     * then empties the plain started queue, where the same start also sits, so a later next() sees
     * only screens opened after the result.
     */
    private static ShadowActivity.IntentForResult askedFor(Activity a) {
        ShadowActivity.IntentForResult asked;
        do asked = shadowOf(a).getNextStartedActivityForResult(); while (asked.intent.getComponent() == null);
        while (shadowOf(a).getNextStartedActivity() != null) ; // it is listed there too
        return asked;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void splashOpensLoginAfterFourSeconds() {
        assertEquals("ic_stat_notify", ctx.getResources().getResourceEntryName(2131230937));
        Activity splash = Robolectric.buildActivity(Splash_screen.class).setup().get();
        // Four seconds of looper time is when the splash starts Login; the Login built from that
        // intent shows its email, password and mode buttons and has asked for at least one
        // permission.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Login.class.getName(), intent.getComponent().getClassName());
        Login a = login(intent);
        for (int id : new int[]{R.id.email, R.id.pasw, R.id.button, R.id.lwp, R.id.sign, R.id.chts})
            assertTrue(a.findViewById(id).isShown());
        assertTrue(shadowOf(a).getLastRequestedPermission().requestedPermissions.length > 0);
    }

    @Test
    public void emailSignUpThenSignInOpensStart() {
        Login a = login(null);
        // chts switches to sign-up; a mismatched confirmation gives the rp message, and a matching
        // one creates the account and opens Start.
        click(a, R.id.chts);
        type(a, R.id.sign_email, "ann@shop.in");
        type(a, R.id.sign_pasw, "secret1");
        type(a, R.id.con_pasw, "secret2");
        click(a, R.id.sign_button);
        assertEquals(a.getString(R.string.rp), toast());
        type(a, R.id.con_pasw, "secret1");
        click(a, R.id.sign_button);
        assertEquals(Start.class.getName(), next(a));

        // Signing out before a second Login makes the typed email and password go through sign-in
        // rather than the signed-in shortcut.
        FirebaseAuth.getInstance().signOut();
        Login b = login(null);
        type(b, R.id.email, "ann@shop.in");
        type(b, R.id.pasw, "secret1");
        click(b, R.id.button);
        assertEquals(Start.class.getName(), next(b));
    }

    @Test
    public void badEmailInputIsRefused() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("bo@shop.in", "secret1");
        FirebaseAuth.getInstance().signOut();
        Login a = login(null);
        // Empty fields give eep and a wrong password afe. On sign-up, a five-character password
        // gives psa6 and an email already registered gives ear. No screen opens in any of these
        // cases.
        click(a, R.id.button);
        assertEquals(a.getString(R.string.eep), toast());
        type(a, R.id.email, "bo@shop.in");
        type(a, R.id.pasw, "secret2");
        click(a, R.id.button);
        assertEquals(a.getString(R.string.afe), toast());
        assertNull(next(a));
        click(a, R.id.chts);
        type(a, R.id.sign_email, "cy@shop.in");
        type(a, R.id.sign_pasw, "abc12");
        type(a, R.id.con_pasw, "abc12");
        click(a, R.id.sign_button);
        assertEquals(a.getString(R.string.psa6), toast());
        type(a, R.id.sign_email, "bo@shop.in");
        type(a, R.id.sign_pasw, "secret9");
        type(a, R.id.con_pasw, "secret9");
        click(a, R.id.sign_button);
        assertEquals(a.getString(R.string.ear), toast());
        assertNull(next(a));
    }

    @Test
    public void phoneCodeSignsIn() {
        Login a = login(null);
        click(a, R.id.lwp);
        AutoCompleteTextView country = a.findViewById(R.id.spinner2);
        // India is the default country; sending with no number gives prr.
        assertEquals("India", country.getText().toString());
        click(a, R.id.button2);
        assertEquals(a.getString(R.string.prr), toast());
        country.getOnItemClickListener().onItemClick(null, null, 7, 0); // United Kingdom
        type(a, R.id.tu2, "7700900123");
        // The code is read from the latest PhoneAuthProvider log line for the full +44 number. The
        // wrong code is any six digits unlike it: 111111 when the sent code is 000000, and 000000
        // otherwise. It must open nothing.
        click(a, R.id.button2);
        assertTrue(a.findViewById(R.id.otp).isShown());
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("PhoneAuthProvider");
        Matcher m = Pattern.compile("SMS to \\+447700900123: (\\d{6})").matcher(sms.get(sms.size() - 1).msg);
        assertTrue(m.find());
        type(a, R.id.otp, m.group(1).equals("000000") ? "111111" : "000000");
        click(a, R.id.otp1);
        assertNull(next(a));
        type(a, R.id.otp, m.group(1));
        click(a, R.id.otp1);
        // The right code opens Start and stores isUserLogin as true.
        assertEquals(Start.class.getName(), next(a));
        assertTrue(ctx.getSharedPreferences("login", 0).getBoolean("isUserLogin", false));
    }

    @Test
    public void googleSignInOpensStartAndCancelFails() throws Exception {
        // A cancelled Google result gives the eo message and opens nothing; a result carrying an
        // account under the googleSignInAccount extra opens Start.
        Login a = login(null);
        click(a, R.id.sign);
        ShadowActivity.IntentForResult asked = askedFor(a);
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.eo), toast());
        assertNull(next(a));
        click(a, R.id.sign);
        asked = askedFor(a);
        // the account as the Google sign-in activity returns it (built from play-services' JSON form)
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"tokenId\":\"id-token-1\",\"email\":\"di@shop.in\","
                + "\"expirationTime\":\"9999999999\",\"obfuscatedIdentifier\":\"di\",\"grantedScopes\":[]}");
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Start.class.getName(), next(a));
    }

    @Test
    public void signedInSkipsLoginUntilAuthExtraSignsOut() {
        // commit writes synchronously, so the Login built next reads the flag. The flag alone, the
        // signed-in user alone, and both together each send to Start.
        ctx.getSharedPreferences("login", 0).edit().putBoolean("isUserLogin", true).commit();
        assertEquals(Start.class.getName(), next(login(null)));
        ctx.getSharedPreferences("login", 0).edit().clear().commit();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ed@shop.in", "secret1");
        assertEquals(Start.class.getName(), next(login(null)));
        ctx.getSharedPreferences("login", 0).edit().putBoolean("isUserLogin", true).commit();
        Login both = login(null); // flag and user: Start opens once, in place of Login
        assertEquals(Start.class.getName(), next(both));
        assertNull(next(both));
        assertTrue(both.isFinishing());
        // The auth extra "no" signs the user out and writes the flag as false. The read defaults
        // to true, so a removed key would fail and the key must be present. Afterwards a plain
        // Login stays put.
        Login out = login(new Intent(ctx, Login.class).putExtra("auth", "no"));
        assertNull(next(out));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(ctx.getSharedPreferences("login", 0).getBoolean("isUserLogin", true));
        assertNull(next(login(null)));
    }
}
