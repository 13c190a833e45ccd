/*
 * Drives the business card and business book screens under Robolectric. The tests cover template
 * previews, saving the card as an image, photo picking, sharing, field checks, and publishing a
 * book profile under the signed-in user. Each test builds a fresh activity, acts on its views by
 * id, then runs the main looper so posted work, toasts and dialogs are in place before asserting.
 * The card tests meet through one image path under external storage, which saving writes and
 * sharing reads. The book tests meet through FirebaseAuth's current user and the
 * firebase_database.json file in the app's files directory.
 */
package com.lorlaria.tallydose;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CardTest {
    /**
     * Clears FirebaseApp instances kept in static state by an earlier test before initializing
     * against this test's application, so FirebaseAuth.getInstance() in the book tests works on a
     * new default app.
     */
    @Before
    public void init() {
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A click runs the queued main-looper work at once, so any toast, dialog or visibility change
     * the handler posts is visible to the next assertion.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Sets text without idling; the screens read the field only when a later click runs.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * The one image path that saving writes and sharing looks for: Card/Image.jpg under the app's
     * external files directory.
     */
    private static File cardFile(Activity a) {
        return new File(new File(a.getExternalFilesDir(null), "Card"), "Image.jpg");
    }

    /**
     * Picks template one, fills every field it uses and opens the preview; the first test expects
     * the name upper-cased there, so "tally shop" reads "TALLY SHOP".
     */
    private static Business_card filledCard1() {
        Business_card a = Robolectric.buildActivity(Business_card.class).setup().get();
        click(a, R.id.card1);
        type(a, R.id.em, "shop@tally.io");
        type(a, R.id.a, "12 Main Road");
        type(a, R.id.pn, "tally shop");
        type(a, R.id.pho, "9876543210");
        type(a, R.id.webs, "tally.io");
        type(a, R.id.fb, "tallyfb");
        type(a, R.id.insta, "tallyinsta");
        click(a, R.id.prev);
        return a;
    }

    @Test
    public void templateFilledPreviewedAndSavedAsImage() throws Exception {
        Business_card a = filledCard1();
        assertEquals(View.VISIBLE, a.socialLayout.getVisibility());
        assertEquals(View.GONE, a.emailLayout.getVisibility());
        assertEquals("TALLY SHOP", a.nameText1.getText().toString());
        assertEquals("shop@tally.io", a.emailText1.getText().toString());
        // The image appears without the looper being idled, so the loop polls up to 100 times 50
        // ms, about five seconds, for the file. It then waits 200 ms more so the write can
        // complete, and idles so the posted toast and finished card show.
        click(a, R.id.sc);
        File file = cardFile(a);
        for (int i = 0; i < 100 && !file.exists(); i++) Thread.sleep(50);
        Thread.sleep(200);
        idle();
        assertTrue(file.length() > 0);
        assertEquals(View.VISIBLE, a.finalCard.getVisibility());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // After three seconds of looper time the save overlay is hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, a.saveImageView.getVisibility());
    }

    @Test
    public void cameraAndGalleryPhotosGoOnTheTemplate() throws Exception {
        Business_card a = Robolectric.buildActivity(Business_card.class).setup().get();
        // The image button opens a choice dialog; its cp entry asks for a camera capture, and the
        // bitmap returned in the "data" extra is put on template four as the very same object.
        click(a, R.id.card4);
        click(a, R.id.image);
        ShadowDialog.getLatestDialog().findViewById(R.id.cp).performClick();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertSame(photo, ((BitmapDrawable) a.profileImage4.getDrawable()).getBitmap());

        // The ufg entry asks for GET_CONTENT. A real PNG is written to the cache so the returned
        // file Uri can be decoded, and the template then shows previewBitmap, a newly decoded
        // bitmap rather than the camera one.
        click(a, R.id.image);
        ShadowDialog.getLatestDialog().findViewById(R.id.ufg).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File png = new File(a.getCacheDir(), "logo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertSame(a.previewBitmap, ((BitmapDrawable) a.profileImage4.getDrawable()).getBitmap());
        assertNotSame(photo, a.previewBitmap);
    }

    @Test
    public void shareSendsTheSavedCardThroughTheProvider() throws Exception {
        Business_card a = Robolectric.buildActivity(Business_card.class).setup().get();
        // Sharing with no saved image only toasts; three bytes in the card file are enough for the
        // second attempt to go ahead.
        click(a, R.id.syc);
        assertEquals(a.getString(R.string.ydnhc), ShadowToast.getTextOfLatestToast());
        File file = cardFile(a);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        click(a, R.id.syc);
        // The started activity is a chooser wrapping the SEND intent in EXTRA_INTENT; its stream
        // is a content Uri under the package name plus ".provider", not a file Uri.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(a.getPackageName() + ".provider", uri.getAuthority());
    }

    @Test
    public void cardValidationRefusesMissingFields() {
        Business_card a = Robolectric.buildActivity(Business_card.class).setup().get();
        // Template one with nothing typed stops at the email check. Template three hides the name
        // row yet still refuses a save without a business name. Template five, with name and
        // phone, stops at the missing email. No image is written in any case.
        click(a, R.id.card1);
        click(a, R.id.sc);
        assertEquals("Enter Email First", ShadowToast.getTextOfLatestToast());
        click(a, R.id.card3);
        assertEquals(View.GONE, a.nameLayout.getVisibility());
        type(a, R.id.a, "12 Main Road");
        click(a, R.id.prev);
        click(a, R.id.sc);
        assertEquals("Enter Business Name First", ShadowToast.getTextOfLatestToast());
        click(a, R.id.card5);
        assertEquals(View.VISIBLE, a.nameLayout.getVisibility());
        type(a, R.id.pn, "tally");
        type(a, R.id.pho, "98765");
        click(a, R.id.prev);
        click(a, R.id.sc);
        assertEquals("Enter Email", ShadowToast.getTextOfLatestToast());
        assertFalse(cardFile(a).exists());
    }

    /**
     * Depth-first walk that lists EditTexts in layout order, which is the order answer fills them
     * in.
     */
    private static void collect(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Types the texts into the latest dialog's fields and presses its positive button. */
    private static void answer(String... texts) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<EditText> fields = new ArrayList<>();
        collect(d.getWindow().getDecorView(), fields);
        // Fields past the given texts keep their contents; passing more texts than there are
        // fields throws IndexOutOfBoundsException.
        for (int i = 0; i < texts.length; i++) fields.get(i).setText(texts[i]);
        for (EditText f : fields) assertNotEquals(0, f.getInputType() & android.text.InputType.TYPE_MASK_CLASS); // the keyboard can type
        // button1 is the platform id of a dialog's positive button.
        d.findViewById(android.R.id.button1).performClick();
        idle();
    }

    @Test
    public void bookProfilePublishedUnderUserUidAndShownAsSaved() throws Exception {
        // The uid is read right after creating the account, so the test relies on the new user
        // being current when the call returns; the saved record is later looked up by it.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword("owner@tally.io", "secret1");
        String uid = auth.getCurrentUser().getUid();
        Business_book b = Robolectric.buildActivity(Business_book.class).setup().get();
        // Each save click opens the dialog for the next detail still missing. An empty name is
        // refused first, then name and user name are taken (shown as "@tally"). A bare "12" is
        // refused with the eo message before "12 Main Road", the email, web link and phone are
        // accepted; info sets the about text.
        click(b, R.id.save);
        answer("", "tally");
        assertEquals(b.getString(R.string.inoun), ShadowToast.getTextOfLatestToast());
        click(b, R.id.save);
        answer("Tally Shop", "tally");
        assertEquals("@tally", b.userNameText.getText().toString());
        click(b, R.id.save);
        answer("12");
        assertEquals(b.getString(R.string.eo), ShadowToast.getTextOfLatestToast());
        click(b, R.id.save);
        answer("12 Main Road");
        click(b, R.id.save);
        answer("shop@tally.io");
        click(b, R.id.save);
        answer("https://tally.io");
        click(b, R.id.info);
        answer("Groceries since 1990");
        click(b, R.id.save);
        answer("9876543210");
        auth.signOut(); // signed out while the screen stays open
        // Save checks the current user at click time: signed out it toasts "Login first", signed
        // back in it writes the record and toasts the sav message.
        click(b, R.id.save);
        assertEquals("Login first", ShadowToast.getTextOfLatestToast());
        auth.signInWithEmailAndPassword("owner@tally.io", "secret1");
        click(b, R.id.save);
        assertEquals(b.getString(R.string.sav), ShadowToast.getTextOfLatestToast());
        // The database is read back from firebase_database.json in the files directory, under User
        // and then the uid.
        JSONObject user = new JSONObject(new String(Files.readAllBytes(
                new File(b.getFilesDir(), "firebase_database.json").toPath()))).getJSONObject("User").getJSONObject(uid);
        assertEquals("Tally Shop", user.getString("business_name"));
        assertEquals("https://tally.io", user.getString("web_link"));
        assertEquals("Groceries since 1990", user.getString("about"));
        assertEquals("9876543210", user.getString("phone_number"));

        // A second screen opened for the same user starts in its saved state: results hidden,
        // saved image shown.
        Business_book again = Robolectric.buildActivity(Business_book.class).setup().get();
        assertEquals(View.GONE, again.resultLayout.getVisibility());
        assertEquals(View.VISIBLE, again.savedImage.getVisibility());
    }

    @Test
    public void bookWithoutUserSendsToLogin() {
        // With no user, opening the screen shows a dialog whose positive button starts Login with
        // "auth" set to "no".
        FirebaseAuth.getInstance().signOut();
        Business_book b = Robolectric.buildActivity(Business_book.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        Intent login = shadowOf(b).getNextStartedActivity();
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        assertEquals("no", login.getStringExtra("auth"));
    }
}
