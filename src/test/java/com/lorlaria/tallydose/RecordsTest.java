/*
 * Robolectric tests for the records tab of Start, a RecordFragment at tab index 3, and for the
 * media sheets of the FinalView ledger. Each test starts from openRecordsTab, which builds Start
 * with the profile flag set and an empty contacts cursor, so suggestions hold only the party
 * folders a test creates. A party is chosen through pick, media is asked for with
 * startActivityForResult, answered with receiveResult, then confirmed in a dialog. Files land per
 * party in Images, Videos or Audios under the activity's external files directory, and the tests
 * check names, bytes, toasts and the state of the shadow recorder and player.
 */
package com.lorlaria.tallydose;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;

import app.listeners.RecordFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

/** Records tab (tab 4 of Start): photo, video, voice note and audio file attached to a party. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    Start act;
    /**
     * The records page under test, fetched once the tab has been selected.
     */
    RecordFragment f;
    /**
     * Root under which the fragment stores photos, videos and audio for each party.
     */
    File ext;

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    @Before
    public void openRecordsTab() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        // Lets Start open on its tabs without the first-run profile prompt.
        app.getSharedPreferences("Invoice", 0).edit().putBoolean("Invoice", true).commit();
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList("display_name", "data1"));
        // Zero rows, so suggestions come only from party folders until focusWithContacts registers
        // others.
        contacts.setResults(new Object[0][]);
        shadowOf(app.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        act = Robolectric.buildActivity(Start.class).setup().get();
        idle();
        ((TabLayout) act.findViewById(R.id.tab)).getTabAt(3).select();
        idle();
        // ViewPager2 tags the page for tab index 3 as f3.
        f = (RecordFragment) act.getSupportFragmentManager().findFragmentByTag("f3");
        ext = act.getExternalFilesDir(null);
    }

    /** Picks an existing party from the name field's suggestions, as the dropdown does. */
    void pick(String party) {
        // The folder must exist before focus, because the suggestions are loaded when the field
        // gains focus.
        new File(act.getFilesDir(), "Tally/Party/" + party).mkdirs();
        f.partyNameInput.getOnFocusChangeListener().onFocusChange(f.partyNameInput, true);
        choose(party);
    }

    /** The name field gains focus while the phone holds these contacts. */
    void focusWithContacts(Object[]... rows) {
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList("display_name", "data1"));
        // Each row is a name and a number; the shadow resolver returns this cursor to any later
        // query on the phone-numbers URI.
        contacts.setResults(rows);
        shadowOf(act.getApplication().getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);
        f.partyNameInput.getOnFocusChangeListener().onFocusChange(f.partyNameInput, true);
    }

    /** Taps an entry of the name field's suggestions. */
    void choose(String entry) {
        // The field holds the entry text before the listener runs, as it would after a dropdown
        // tap.
        f.partyNameInput.setText(entry);
        ListView list = new ListView(act);
        list.setAdapter(f.partyNameInput.getAdapter());
        int i = 0;
        while (!entry.equals(list.getItemAtPosition(i))) i++;
        f.partyNameInput.getOnItemClickListener().onItemClick(list, null, i, i);
    }

    void click(int id) {
        f.requireView().findViewById(id).performClick();
        idle();
    }

    /**
     * The latest startActivityForResult; a NullPointerException here means nothing was launched.
     */
    Intent launched() { return shadowOf(act).getNextStartedActivityForResult().intent; }

    void answer(Intent request, Intent data) {
        // Delivers RESULT_OK with the given data to the activity, which passes it on to the
        // fragment that asked.
        shadowOf(act).receiveResult(request, Activity.RESULT_OK, data);
        idle();
    }

    static void press(Dialog d, int which) {
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(which)).performClick();
        idle();
    }

    /**
     * Registers bytes the fragment reads when it opens the URI; the stream can be consumed only
     * once, so each answer needs a fresh call.
     */
    Uri content(String path, String bytes) {
        Uri uri = Uri.parse("content://media/external/" + path);
        shadowOf(act.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes.getBytes()));
        return uri;
    }

    String toast() { return ShadowToast.getTextOfLatestToast(); }

    @Test
    public void cameraPhotoIsSavedUnderImagesWithTheFormDate() throws Exception {
        pick("Shop");
        // The form date becomes the saved file's modification time.
        f.dateField.setText("5/3/2024");
        // The first tap opens the photo choices; the second starts the camera.
        click(R.id.button1);
        click(R.id.camera);
        Intent camera = launched();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        answer(camera, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        File[] saved = new File(ext, "Images/Shop").listFiles();
        assertEquals(1, saved.length);
        // Name pattern: Image, an eight-digit and a six-digit stamp, then 0.
        assertTrue(saved[0].getName(), saved[0].getName().matches("Image\\d{8}_\\d{6}0\\.jpg"));
        // The expected time is the form date at local midnight, parsed day first; the field itself
        // accepts d/M/yyyy without leading zeros.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse("05/03/2024").getTime(), saved[0].lastModified());
        // The saved image keeps the thumbnail's full width of 40.
        assertEquals(40, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        assertEquals(act.getString(R.string.is), toast());
    }

    @Test
    public void pickedVideoIsCopiedUnderVideos() throws Exception {
        pick("Shop");
        click(R.id.vb);
        click(R.id.vgall);
        Intent gallery = launched();
        // The picker is limited to video types.
        assertEquals("video/*", gallery.getType());
        answer(gallery, new Intent().setData(content("video/7", "VIDEO")));
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        File[] saved = new File(ext, "Videos/Shop").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".mp4"));
        // The video's bytes are copied unchanged into a .mp4 file.
        assertEquals("VIDEO", new String(Files.readAllBytes(saved[0].toPath())));
    }

    @Test
    public void voiceNoteRecordsIntoAudiosUntilStopped() throws Exception {
        pick("Shop");
        click(R.id.aub);
        click(R.id.aurec);
        Dialog recorder = ShadowDialog.getLatestDialog();
        ((EditText) recorder.findViewById(R.id.rn)).setText("Visit");
        File audios = new File(ext, "Audios");
        audios.createNewFile(); // a file where the folder should be: nothing is recorded
        recorder.findViewById(R.id.arecb).performClick();
        // Without its folder no recorder is kept, and the failure is shown as a toast.
        assertNull(f.mediaRecorder);
        assertEquals(act.getString(R.string.eoo), toast());
        audios.delete();
        recorder.findViewById(R.id.arecb).performClick();
        MediaRecorder running = f.mediaRecorder;
        // The output path is Audios/<party>/<title>.mp3.
        assertEquals(new File(ext, "Audios/Shop/Visit.mp3").getPath(), shadowOf(running).getOutputPath());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(running).getState());
        // Save stops and releases the recorder, clears the field and closes the dialog.
        recorder.findViewById(R.id.save1).performClick();
        idle();
        assertNull(f.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(running).getState());
        assertFalse(recorder.isShowing());
        assertEquals(act.getString(R.string.ass), toast());
    }

    @Test
    public void importedAudioIsCopiedAndNeverOverwritten() throws Exception {
        pick("Shop");
        click(R.id.aub);
        click(R.id.aurec2);
        Intent picker = launched();
        // The picker is limited to audio types.
        assertEquals("audio/*", picker.getType());
        answer(picker, new Intent().setData(content("audio/3", "AUDIO")));
        // The description set after the pick, before confirming, names the copied file.
        f.descriptionField.setText("Tune");
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        File tune = new File(ext, "Audios/Shop/Tune.mp3");
        assertEquals("AUDIO", new String(Files.readAllBytes(tune.toPath())));
        pick("Shop"); // a save clears the party field, and the panel opens again in two taps
        click(R.id.aub);
        click(R.id.aub);
        click(R.id.aurec2);
        answer(launched(), new Intent().setData(content("audio/4", "OTHER")));
        f.descriptionField.setText("Tune");
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // A second import under an existing title is refused and the first file's bytes stay.
        assertEquals(act.getString(R.string.enae), toast());
        assertEquals("AUDIO", new String(Files.readAllBytes(tune.toPath())));
    }

    @Test
    public void recordsNeedAChosenExistingPartyAndAFreeTitle() throws Exception {
        // A typed name that was never chosen from the suggestions is not a party.
        f.partyNameInput.setText("Nobody");
        click(R.id.button1);
        assertEquals(act.getString(R.string.psn), toast());
        // Without a party the photo button launches nothing.
        assertNull(shadowOf(act).getNextStartedActivityForResult());
        click(R.id.vb);
        assertEquals(act.getString(R.string.ip), toast());
        click(R.id.aub);
        // The audio button marks the field instead of toasting, and its panel stays hidden.
        assertEquals("Enter Name", f.partyNameInput.getError().toString());
        assertEquals(View.INVISIBLE, f.requireView().findViewById(R.id.audl).getVisibility());

        pick("Shop");
        new File(ext, "Audios/Shop").mkdirs();
        // An existing file with the same title blocks a recording.
        new File(ext, "Audios/Shop/Visit.mp3").createNewFile();
        click(R.id.aub);
        click(R.id.aurec);
        Dialog recorder = ShadowDialog.getLatestDialog();
        ((EditText) recorder.findViewById(R.id.rn)).setText("Visit");
        recorder.findViewById(R.id.arecb).performClick();
        assertNull(f.mediaRecorder);
        assertEquals(act.getString(R.string.nae), toast());
        ((EditText) recorder.findViewById(R.id.rn)).setText("Memo");
        recorder.findViewById(R.id.arecb).performClick(); // the next tap starts a recording
        // Created by hand because the shadow recorder writes no file.
        new File(ext, "Audios/Shop/Memo.mp3").createNewFile();
        recorder.findViewById(R.id.acanc).performClick(); // cancel drops the partial file
        assertFalse(new File(ext, "Audios/Shop/Memo.mp3").exists());

        // A refused microphone sends the user to the app's settings.
        shadowOf(act.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO", true);
        click(R.id.aurec);
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(act).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings screen is opened on this app's package.
        assertEquals("package:" + act.getPackageName(), settings.getDataString());

        // The party folder vanished after it was picked: the video is refused.
        new File(act.getFilesDir(), "Tally/Party/Shop").delete();
        click(R.id.vb);
        click(R.id.vgall);
        answer(launched(), new Intent().setData(content("video/8", "V")));
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // The check happens when the video is confirmed, not when the party was picked.
        assertEquals(act.getString(R.string.in), toast());
        assertFalse(new File(ext, "Videos/Shop").exists());
    }

    /** A contact picked in the party field, even after a party, is offered as a new party. */
    @Test
    public void pickedContactIsOfferedAsNewParty() throws Exception {
        shadowOf(act.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        f.partyNameInput.getOnFocusChangeListener().onFocusChange(f.partyNameInput, true);
        // Here the negative button only closes the prompt, so no settings screen is expected.
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE); // contacts are not read: settings are offered
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        pick("Shop");
        focusWithContacts(new Object[]{"Meena Shah", "9812345678"});
        choose("Meena Shah\n9812345678");
        // Choosing a contact leaves just its name in the field, then asks whether to create the
        // party.
        assertEquals("Meena Shah", f.partyNameInput.getText().toString());
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.oa)).setText(".");
        press(form, DialogInterface.BUTTON_POSITIVE); // not an amount: no half-written party is left
        assertFalse(new File(act.getFilesDir(), "Tally/Party/Meena Shah").exists());

        focusWithContacts(new Object[]{"Anil", ""}); // a contact with no number
        choose("Anil\n");
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // A contact without a number still becomes a party with an empty phone file.
        assertEquals("", new String(Files.readAllBytes(new File(act.getFilesDir(), "Tally/Party/Anil/Phone_No.txt").toPath())));
    }

    /** The ledger (FinalView) lists the party's media with these adapters and deletes them. */
    @Test
    public void ledgerListsAndDeletesTheMedia() throws Exception {
        File audios = new File(ext, "Audios/Shop"), images = new File(ext, "Images/Shop"), videos = new File(ext, "Videos/Shop");
        audios.mkdirs(); images.mkdirs(); videos.mkdirs();
        new File(audios, "a.mp3").createNewFile();
        new File(audios, "b.mp3").createNewFile();
        try (FileOutputStream out = new FileOutputStream(new File(images, "Image1.jpg"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        new File(videos, "v.mp4").createNewFile();
        new File(act.getFilesDir(), "Tally/Party/Shop").mkdirs();
        // The ledger finds the party's media through its Title extra.
        FinalView ledger = Robolectric.buildActivity(FinalView.class, new Intent().putExtra("Title", "Shop")).setup().get();
        idle();
        Toolbar bar = ledger.findViewById(R.id.ft);

        // The toolbar item opens the audio sheet.
        bar.getMenu().performIdentifierAction(R.id.pau, 0);
        RecyclerView list = shown(ledger, R.id.aud, 2);
        // A long press offers a delete; confirming removes the file and the row together.
        list.getChildAt(0).performLongClick();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, audios.list().length);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(ledger.getString(R.string.ad), toast());

        bar.getMenu().performIdentifierAction(R.id.pho, 0);
        // Tapping a photo card opens a preview whose control leads to a delete confirmation.
        shown(ledger, R.id.img, 1).getChildAt(0).findViewById(R.id.card).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.go).performClick();
        idle();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, images.list().length);
        assertEquals(ledger.getString(R.string.iid), toast());

        bar.getMenu().performIdentifierAction(R.id.pv, 0);
        bar.getMenu().performIdentifierAction(R.id.vn, 0); // videos again after the records tab
        bar.getMenu().performIdentifierAction(R.id.pv, 0);
        // Tapping a video row asks to delete it.
        shown(ledger, R.id.res, 1).getChildAt(0).performClick();
        idle();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, videos.list().length);
        assertEquals(ledger.getString(R.string.vd), toast());
    }

    /** The audio sheet plays one recording at a time, and a selected row keeps its mark to itself. */
    @Test
    public void ledgerPlaysOneRecordingAndKeepsSelectionOnItsRow() throws Exception {
        File audios = new File(ext, "Audios/Shop");
        audios.mkdirs();
        for (int i = 0; i < 20; i++) {
            File a = new File(audios, "a" + i + ".mp3");
            a.createNewFile();
            // Gives each file a 5000 ms duration so the shadow player can prepare it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        new File(act.getFilesDir(), "Tally/Party/Shop").mkdirs();
        FinalView ledger = Robolectric.buildActivity(FinalView.class, new Intent().putExtra("Title", "Shop")).setup().get();
        ((Toolbar) ledger.findViewById(R.id.ft)).getMenu().performIdentifierAction(R.id.pau, 0);
        idle();
        RecyclerView list = ledger.findViewById(R.id.aud);
        // Only 200 px tall, so just a few rows are attached and scrolling must reuse them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);

        list.getChildAt(0).performClick();
        // The player started for the first row is kept to check its state after switching rows.
        MediaPlayer first = ledger.mediaPlayer;
        ledger.playButton.performClick(); // pause
        list.getChildAt(1).performClick(); // another row while paused: the paused player is released
        // END is the shadow state of a released player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // The adapter's order may differ from the order the files were made, so the file is read
        // from row 0 itself.
        File unreadable = ((app.listeners.AudioAdapter) list.getAdapter()).items.get(0).file;
        // Makes setDataSource on that path throw IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(unreadable.getPath()), new IOException());
        list.getChildAt(0).performClick(); // a recording that cannot be opened is not shown as playing
        assertFalse(ledger.isPlaying);
        assertNull(ledger.mediaPlayer);
        shadowOf(ledger.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(ledger.seekBar); // a drag with nothing to play

        list.getChildAt(0).performLongClick();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE); // selects the row
        for (int step = 0; step < 20; step++) { // scrolling reuses rows: only row 0 carries the mark
            // Twenty steps of 40 px scroll 800 px, more than the visible height, so rows are
            // recycled many times.
            list.scrollBy(0, 40);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Checked by adapter position, not by child index, because a reused view can show
                // any row.
                assertEquals(list.getChildAdapterPosition(row) == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.checkm).getVisibility());
            }
        }
    }

    /**
     * Lays the list out at 1080 by 1920 so every row that fits is attached, then asserts the
     * attached count equals rows.
     */
    static RecyclerView shown(Activity a, int id, int rows) {
        idle();
        RecyclerView list = a.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(rows, list.getChildCount());
        return list;
    }
}
