/*
 * Drives the Start activity under Robolectric and checks what a user sees on it: the five tab
 * pages, the drawer's side screens and how back leaves them, the profile name and photo dialogs,
 * the first-run invoice prompt, the move of old media records to external storage, and the
 * language switch. Each test calls start() to build the activity, which can first mark the invoice
 * profile as done in shared preferences. It then clicks views or dialog buttons and drains the
 * main looper with idle(), so posted work has run before each assertion. Files the activity writes
 * are read back through file(), which waits for them to appear.
 */
package com.lorlaria.tallydose;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.franmontiel.localechanger.LocaleChanger;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;

import app.listeners.BillFragment;
import app.listeners.CustomizePdfFragment;
import app.listeners.HelpCenterFragment;
import app.listeners.PartyListFragment;
import app.listeners.PaymentFragment;
import app.listeners.RecordFragment;
import app.listeners.ReminderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Main screen (Start): tabs, drawer, profile, first-run prompt, migration, and the drawer's side screens. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * These are set anew for each test: app in setUp, ctl and act in start(). After
     * ctl.recreate(), act must be read from ctl again.
     */
    android.app.Application app;
    ActivityController<Start> ctl;
    Start act;

    /**
     * Runs every task queued on the main looper, so dialogs, fragment transactions and callbacks
     * posted by a click have finished before the next check. The other helpers call it after
     * acting.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Firebase is initialised before any Start is built, so Firebase use during the activity's
        // setup finds a default app.
        FirebaseApp.initializeApp(app);
    }

    /**
     * With invoiceDone true, the "Invoice" flag is committed before the activity exists, and the
     * test expects no first-run prompt. With false, the flag stays unset and the prompt appears.
     * commit() writes synchronously, so the flag is already stored when setup() runs.
     */
    void start(boolean invoiceDone) {
        if (invoiceDone) app.getSharedPreferences("Invoice", 0).edit().putBoolean("Invoice", true).commit();
        // setup() takes the activity through create, start, resume and visible. idle() then
        // flushes whatever those callbacks posted.
        ctl = Robolectric.buildActivity(Start.class).setup();
        act = ctl.get();
        idle();
    }

    /**
     * Side screens opened from the drawer go into frame1. Null means nothing is shown there, and
     * the tab pager is in view.
     */
    Fragment frame() {
        return act.getSupportFragmentManager().findFragmentById(R.id.frame1);
    }

    /**
     * Fires the drawer menu item as if it were tapped, with flags 0, then idles so that the
     * fragment transaction it starts has completed.
     */
    void drawer(int item) {
        act.navigationView.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /**
     * Clicks the given button of whichever dialog was shown last. The cast fails if that dialog is
     * not an AlertDialog.
     */
    static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    /**
     * Polls up to 100 times at 20 ms, about two seconds, because the activity may write the file
     * off the main thread. The extra 50 ms gives a write that has started time to finish. If the
     * file never appears, readAllBytes throws and the test fails.
     */
    String file(String path) throws Exception {
        File f = new File(act.getFilesDir(), path);
        for (int i = 0; i < 100 && !f.exists(); i++) Thread.sleep(20);
        Thread.sleep(50);
        return new String(Files.readAllBytes(f.toPath()));
    }

    /**
     * Selecting tab i must move the pager to page i and show the expected fragment, found by the
     * tag "f" + i. The last step checks the other direction: changing the page moves the selected
     * tab.
     */
    @Test
    public void fiveTabsEachShowItsPage() {
        start(true);
        TabLayout tabs = act.tabLayout;
        assertEquals(5, tabs.getTabCount());
        Class<?>[] pages = {PartyListFragment.class, BillFragment.class, PaymentFragment.class, RecordFragment.class, ReminderFragment.class};
        for (int i = 0; i < 5; i++) {
            assertNotNull(tabs.getTabAt(i).getIcon());
            tabs.getTabAt(i).select();
            idle();
            assertEquals(i, act.viewPager.getCurrentItem());
            assertTrue(pages[i].isInstance(act.getSupportFragmentManager().findFragmentByTag("f" + i)));
        }
        act.viewPager.setCurrentItem(2, false);
        idle();
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    /**
     * The first back press only closes the help screen and brings back the pager and tabs. By then
     * Start.interstitialAd must exist, and the second back press finishes the activity.
     */
    @Test
    public void drawerOpensSideScreenBackReturnsToTabsThenLeavesThroughAd() {
        start(true);
        drawer(R.id.nav_help);
        assertTrue(frame() instanceof HelpCenterFragment);
        assertEquals(View.GONE, act.viewPager.getVisibility());
        act.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, act.viewPager.getVisibility());
        assertEquals(View.VISIBLE, act.tabLayout.getVisibility());
        assertFalse(frame() instanceof HelpCenterFragment);
        assertNotNull(Start.interstitialAd);
        act.onBackPressed();
        idle();
        assertTrue(act.isFinishing());
    }

    /**
     * Confirming the name dialog with nothing typed must not create Name.txt. The input keeps at
     * most 15 characters, so the 18-character entry is cut to its first 15. Those 15 characters
     * are saved, shown, and still shown after a stop and start.
     */
    @Test
    public void profileNameIsSavedAndShownEmptyRefused() throws Exception {
        start(true);
        act.profileName.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(act.getFilesDir(), "Basic_Info/Name.txt").exists());
        act.profileName.performClick();
        EditText input = (EditText) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT, input.getInputType() & android.text.InputType.TYPE_MASK_CLASS);
        input.setText("Asha Traders LLP99");
        assertEquals("Asha Traders LL", input.getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Asha Traders LL", file("Basic_Info/Name.txt"));
        assertEquals("Asha Traders LL", act.profileName.getText().toString());
        ctl.stop().start();
        assertEquals("Asha Traders LL", act.profileName.getText().toString());
    }

    /**
     * The camera option R.id.cp must start an image-capture request, which the test answers with a
     * 40 by 30 bitmap in the "data" extra. One press of rotate1 in the crop dialog swaps width and
     * height, so the saved PNG is 30 wide rather than 40.
     */
    @Test
    public void profilePhotoFromCameraIsCroppedAndSaved() throws Exception {
        start(true);
        act.profileImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cp).performClick();
        Intent request = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(act).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        idle();
        AlertDialog crop = (AlertDialog) ShadowDialog.getLatestDialog();
        crop.findViewById(R.id.rotate1).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        File png = new File(act.getFilesDir(), "Basic_Info/Image.png");
        assertTrue(png.length() > 0);
        assertEquals(30, android.graphics.BitmapFactory.decodeFile(png.getPath()).getWidth());
    }

    /**
     * The unreadable Image.png is planted before Start is built. Start is expected to delete the
     * whole Basic_Info folder and show the eoo message.
     */
    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real decoding: bad data gives null
    public void unreadableProfilePhotoIsDropped() throws Exception {
        File dir = new File(app.getFilesDir(), "Basic_Info");
        dir.mkdirs();
        Files.write(new File(dir, "Image.png").toPath(), "no image".getBytes());
        start(true);
        assertFalse(dir.exists());
        assertEquals(app.getString(R.string.eoo), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * With the flag unset, Start opens the cyp prompt. Declining dismisses it and opens nothing.
     * The recreated activity asks again, and accepting shows CustomizePdfFragment with the tabs
     * hidden.
     */
    @Test
    public void firstRunAsksForInvoiceProfile() {
        start(false);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.cyp), shadowOf(ask).getTitle().toString());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        assertNull(frame());
        // recreate() replaces the activity instance, so act must be fetched from ctl again.
        ctl.recreate();
        act = ctl.get();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(frame() instanceof CustomizePdfFragment);
        assertEquals(View.GONE, act.tabLayout.getVisibility());
    }

    /**
     * Builds one old-style record folder: a three-byte media file with the given name and, unless
     * date is null, a Date.txt holding the date string exactly as written.
     */
    static File record(File dir, String media, String date) throws Exception {
        dir.mkdirs();
        Files.write(new File(dir, media).toPath(), new byte[]{1, 2, 3});
        if (date != null) Files.write(new File(dir, "Date.txt").toPath(), date.getBytes());
        return dir;
    }

    /**
     * Five records with a valid dd/MM/yyyy date must move into Images, Videos and Audios, under
     * the party's name in external files: two images, one video and two audio files. Each moved
     * file keeps its bytes and gets a timestamped name. Its modification time is set to the start
     * of the recorded day in the default time zone.
     */
    @Test
    public void oldRecordsMoveToExternalFolders() throws Exception {
        File party = new File(app.getFilesDir(), "Tally/Party/Ravi");
        File r2 = record(new File(party, "ImgRecord/r2"), "Image.jpg", "05/03/2021");
        File r3 = record(new File(party, "ImgRecord/r3"), "Image.jpg", "05/03/2021");
        File v0 = record(new File(party, "VidRecord/v0"), "Video.mp4", "05/03/2021");
        File a1 = record(new File(party, "Audrec/a1"), "Audio.3gp", "05/03/2021");
        File a2 = record(new File(party, "Audrec/a2"), "Audio.3gp", "06/03/2021");
        File noDate = record(new File(party, "ImgRecord/r1"), "Image.jpg", null); // these two stay (listed first here)
        File badDate = record(new File(party, "VidRecord/v1"), "Video.mp4", "5 March");
        start(true);
        // The move may finish after setup returns, so the test waits up to about two seconds for
        // the five source folders to be gone before it lists the targets.
        for (int i = 0; i < 100 && (r2.exists() || r3.exists() || v0.exists() || a1.exists() || a2.exists()); i++) Thread.sleep(20);
        File[] moved = new File(app.getExternalFilesDir(null), "Images/Ravi").listFiles();
        assertEquals(2, moved.length);
        // listFiles gives no fixed order. Both image records have the same bytes and date, so
        // checking only moved[0] holds whichever one it is. The name must be "Daily Tally", eight
        // digits, an underscore, six digits and a final 0 or 1.
        assertTrue(moved[0].getName().matches("Daily Tally\\d{8}_\\d{6}[01]\\.jpg"));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(moved[0].toPath()));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse("05/03/2021").getTime(), moved[0].lastModified());
        assertEquals(1, new File(app.getExternalFilesDir(null), "Videos/Ravi").list().length);
        assertEquals(2, new File(app.getExternalFilesDir(null), "Audios/Ravi").list().length);
        assertFalse(r2.exists() || r3.exists() || v0.exists() || a1.exists() || a2.exists());
        assertTrue(new File(noDate, "Image.jpg").exists() && new File(badDate, "Video.mp4").exists());
    }

    /**
     * Tapping radioButton5 must write "mr" to language.txt and switch both LocaleChanger and the
     * application configuration to language mr, country IN.
     */
    @Test
    public void languageSwitchSavesAndAppliesLocale() throws Exception {
        start(true);
        drawer(R.id.nav_language);
        act.findViewById(R.id.radioButton5).performClick();
        idle();
        assertEquals("mr", file("Tally/Setting/Language/language.txt"));
        assertEquals(new Locale("mr", "IN"), LocaleChanger.getLocale());
        assertEquals("mr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Restores en-US so that later tests in the same process do not run under the changed
        // locale.
        LocaleChanger.setLocale(new Locale("en", "US"));
    }

    /**
     * Each side screen is left with a back press before the next drawer item is opened. The help
     * buttons must start ACTION_VIEW intents for fixed links. The refer button must start a
     * chooser whose wrapped intent carries share text with a store link, and the buy button must
     * load a fixed page into the WebView.
     */
    @Test
    public void helpAndSocialLinksOpenViewIntents() {
        start(true);
        drawer(R.id.nav_help);
        act.findViewById(R.id.htcb).performClick();
        Intent video = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://youtu.be/CxsyjBQ5Rvs", video.getDataString());
        act.findViewById(R.id.fb).performClick();
        assertTrue(shadowOf(act).getNextStartedActivity().getDataString().startsWith("https://www.facebook.com/"));
        act.onBackPressed();
        idle();
        drawer(R.id.nav_refer);
        act.findViewById(R.id.floatingActionButton).performClick();
        Intent share = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("easy and") && text.contains("play.google.com"));
        act.onBackPressed();
        idle();
        drawer(R.id.nav_coffee);
        act.findViewById(R.id.buy).performClick();
        assertEquals("https://www.buymeacoffee.com/examplestudio",
                shadowOf((android.webkit.WebView) act.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
