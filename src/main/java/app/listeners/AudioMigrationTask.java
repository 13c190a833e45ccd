/*
 * Moves recordings out of each party's internal Tally/Party/<party>/Audrec folder into
 * Audios/<party> under the app's external files directory. The outer loop walks the parties and
 * the inner loop walks each party's recording folders. Each recording is read, copied to a new
 * name, stamped and then removed, in that order. The two streams live outside both loops so the
 * finally block can close whatever was open when an IOException ended the run, and fileIndex is
 * shared across all parties.
 */
package app.listeners;

import android.app.Activity;

import com.lorlaria.tallydose.Start;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Copies each party's recorded audio from internal storage into the external "Audios" folder,
 * stamps the copy with the recording date and deletes the originals.
 */
public final class AudioMigrationTask implements Runnable {
    /**
     * Activity whose internal and external files directories are the source and the target of the
     * migration; run() throws NullPointerException if it is null.
     */
    public final Start startActivity;

    @Override
    public final void run() {
        // Declared before the try so the finally block can close the streams of a copy cut short
        // by an exception; after a normal copy they still refer to the last, already closed pair.
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            Activity activity = this.startActivity;
            Objects.requireNonNull(activity);
            // list() returns null when the Party folder is missing or cannot be read, and then
            // nothing is migrated.
            String[] partyList = new File(activity.getFilesDir(), "Tally/Party").list();
            if (partyList != null) {
                int partyCount = 0;
                // Suffix for output names, bumped whenever a name is already taken
                int fileIndex = 0;

                for(int partyTotal = partyList.length; partyCount < partyTotal; ++partyCount) {
                    String partyName = partyList[partyCount];
                    File contacts = new File(activity.getFilesDir(), "Tally/Party/" + partyName + "/Audrec/");
                    if (contacts.exists()) {
                        String[] listContacts = contacts.list();
                        if (listContacts != null) {

                          File rootNew = new File(activity.getExternalFilesDir(null), "Audios/" + partyName);
                          // Built once per party from the current time to the second, so all of
                          // one party's copies share this prefix and differ only by the fileIndex
                          // suffix.
                          String filePrefix = "Daily Tally" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

                          // The party's target folder must exist or be created; if mkdirs fails,
                          // none of that party's recordings are touched.
                          boolean hse = false;
                          if (rootNew.exists()) {
                              hse = true;
                          } else {
                              hse = rootNew.mkdirs();
                          }
                          if (hse) {
                              int partyAudioCount = 0;
                              int audioTotal = listContacts.length;
                              boolean deletedPartyAudios = false;
                              File ogAudioDir = null;

                              for(; partyAudioCount < audioTotal; ++partyAudioCount) {
                                    String audioDirName = listContacts[partyAudioCount];
                                    ogAudioDir = new File(activity.getFilesDir(), "Tally/Party/" + partyName + "/Audrec/" + audioDirName);
                                    File ogAudio = new File(ogAudioDir, "Audio.3gp");
                                    File ogAudioDate = new File(ogAudioDir, "Date.txt");
                                    // Each recording folder must hold Date.txt. If it is missing,
                                    // the recording stays where it is and the others are still
                                    // moved.
                                    if (!ogAudioDate.exists()) {
                                        continue;
                                    }
                                    // Every line of Date.txt is joined with no separator before
                                    // parsing, so the date is expected on a single line.
                                    BufferedReader dateRead = new BufferedReader(new FileReader(ogAudioDate));
                                    StringBuilder audioDate = new StringBuilder();

                                    String line;
                                    while((line = dateRead.readLine()) != null) {
                                        audioDate.append(line);
                                    }
                                    dateRead.close();

                                    SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd/MM/yyyy",Locale.US);
                                    // Parsed as day/month/year with slashes. Text that does not
                                    // match leaves this recording where it is too.
                                    Date pDate = inputDateFormat.parse(String.valueOf(audioDate), new ParsePosition(0));
                                    // parse with a ParsePosition returns null instead of throwing
                                    // and ignores any text after the date; the format is lenient
                                    // by default, so out-of-range day or month values roll over
                                    // instead of failing.
                                    if (pDate == null) {
                                        continue;
                                    }
                                    // Only one bump is tried per recording. After prefix0.mp3 is
                                    // written, the next recording finds it taken and uses
                                    // prefix1.mp3, and the one after finds prefix1.mp3 taken and
                                    // uses prefix2.mp3. fileIndex is not reset between parties.
                                    File outFile = new File(rootNew, filePrefix + fileIndex + ".mp3");
                                    if (outFile.exists()) {
                                        ++fileIndex;
                                        outFile = new File(rootNew, filePrefix + fileIndex + ".mp3");
                                    }

                                    // If Audio.3gp is missing this throws FileNotFoundException,
                                    // an IOException, which ends the whole run and leaves that
                                    // recording and all later ones in place.
                                    inputStream = new FileInputStream(ogAudio);
                                    outputStream = new FileOutputStream(outFile);
                                    byte[] buffer = new byte[1024];
                                    int read;

                                    // Copies in 1 KB chunks until read returns -1 at end of file;
                                    // the bytes are written unchanged, only under the new name.
                                    while((read = inputStream.read(buffer)) > 0) {
                                        outputStream.write(buffer, 0, read);
                                    }
                                    outputStream.close();
                                    inputStream.close();

                                    // The copy's modified time becomes midnight of the parsed day
                                    // in the device's default time zone; if the file system
                                    // refuses, the copy keeps its write time.
                                    boolean dateSet = pDate != null && outFile.setLastModified(pDate.getTime());
                                    if (dateSet) {
                                          inputStream.close();
                                    }

                                    // Originals are deleted only after the copy is written. The
                                    // flag holds whether the last recording's folder went with them.
                                    if (ogAudio.delete() && ogAudioDate.delete()) {
                                          deletedPartyAudios = ogAudioDir.delete();
                                    }
                              }

                                // The party's Audrec folder is then only marked for deletion when
                                // the process exits, not removed now.
                                if (deletedPartyAudios) {
                                    contacts.deleteOnExit();
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            // It stops all further migration, and files already moved stay moved.
            e.printStackTrace();
        } finally {
            // Close failures are printed and swallowed so they do not replace the outcome of the
            // migration.
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }

                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public AudioMigrationTask(Start startActivity) {
        this.startActivity = startActivity;
    }
}
