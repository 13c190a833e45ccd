/*
 * Moves recorded images from internal storage into per-party folders under the app's external
 * files directory. For each party under Tally/Party it walks the ImgRecord item folders and reads
 * each item's Date.txt as a dd/MM/yyyy date. It then copies Image.jpg to a new timestamped name,
 * sets the copy's modification time to that date, and deletes Note.txt, the image, the date file
 * and the item folder. The streams are declared outside the loops so the finally block can close
 * them after a failure.
 */
package app.listeners;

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

public final class ImageMigrationTask implements Runnable {
    /**
     * Supplies both roots: getFilesDir() for the source records and getExternalFilesDir(null) for
     * the copies.
     */
    public final Start activity;

    public ImageMigrationTask(Start activity) {
        this.activity = activity;
    }

    // Copies each party's recorded images to external storage, dated from their Date.txt, then removes the originals
    @Override
    public final void run() {
        // Name suffix shared by all parties, and raised only when the current name is taken. In a
        // fresh folder, item one writes ...0.jpg. Item two finds ...0.jpg, so counter becomes 1
        // and it writes ...1.jpg. Item three finds ...1.jpg and writes ...2.jpg.
        int counter = 0;
        File temp, destFile;
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            // list() gives null when Tally/Party is missing or not a directory, and then nothing
            // is migrated.
            File partyFile = new File(activity.getFilesDir(), "Tally/Party");
            String[] partyList = partyFile.list();
            if (partyList != null) {
                for (String party : partyList) {
                    File imgRecFile = new File(activity.getFilesDir(), "Tally/Party/" + party + "/ImgRecord/");
                    if (imgRecFile.exists()) {
                        String[] imgRecList = imgRecFile.list();
                        if (imgRecList != null) {
                            File partyPathname = new File(activity.getExternalFilesDir(null), "Images/" + party);
                            String dataFileName;
                            int i = 0;
                            // A party whose destination folder can neither be found nor created is
                            // skipped, and its records stay in place.
                            if (partyPathname.exists() || partyPathname.mkdirs()) {
                                Date date;
                                File itemDir = null;
                                // Taken once per party from the current time, so all copies of one
                                // party share this prefix and differ only by the counter.
                                dataFileName = "Daily Tally" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                                for (String item : imgRecList) {
                                    itemDir = new File(activity.getFilesDir(), "Tally/Party/" + party + "/ImgRecord/" + item);
                                    File fileX = new File(itemDir, "Image.jpg");
                                    File dateFile = new File(itemDir, "Date.txt");
                                    // An item without Date.txt stays where it is, and the others are
                                    // still moved.
                                    if (!dateFile.exists()) {
                                        continue;
                                    }
                                    BufferedReader reader_ = new BufferedReader(new FileReader(dateFile));
                                    StringBuilder ret = new StringBuilder();
                                    String line;
                                    while ((line = reader_.readLine()) != null) {
                                        ret.append(line);
                                    }
                                    reader_.close();
                                    // All lines of Date.txt are joined and read as dd/MM/yyyy. A
                                    // date that does not parse leaves the item where it is too.
                                    date = new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(ret.toString(), new ParsePosition(0));
                                    if (date == null) {
                                        continue;
                                    }
                                    destFile = new File(partyPathname, dataFileName + counter + ".jpg");
                                    if (destFile.exists()) {
                                        destFile = new File(partyPathname, dataFileName + ++counter + ".jpg");
                                    }
                                    in = new FileInputStream(fileX);
                                    // If Image.jpg is missing, the FileInputStream above throws,
                                    // and the catch below ends the whole run, leaving this item
                                    // and all later ones unmoved.
                                    out = new FileOutputStream(destFile);
                                    byte[] buffer = new byte[1024];
                                    int read_;
                                    while ((read_ = in.read(buffer)) > 0) {
                                        out.write(buffer, 0, read_);
                                    }
                                    // Both streams are closed before the time is set, so the copy
                                    // is complete when its modification time becomes midnight of
                                    // the parsed day in the default time zone.
                                    out.close();
                                    in.close();
                                    if (destFile.setLastModified(date.getTime())) {
                                        in.close();
                                    }
                                    temp = new File(itemDir, "Note.txt");
                                    if (temp.exists()) {
                                        i = temp.delete() ? 1 : 0;
                                    }
                                    // The item folder is deleted only after Image.jpg and Date.txt
                                    // both are; File.delete fails on a folder that still holds
                                    // other files, which sets i to 0.
                                    if (fileX.exists() && dateFile.exists()) {
                                        if (fileX.delete() && dateFile.delete()) {
                                            i = itemDir.delete() ? 1 : 0;
                                        }
                                    }
                                }
                                // Marked for removal when the last item's deletions went through.
                                if (i == 1) {
                                    imgRecFile.deleteOnExit();
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Logged, not rethrown: the run stops at the failing item and leaves later items and
            // parties untouched.
            e.printStackTrace();
        } finally {
            // On normal completion both streams are already closed, and closing a FileInputStream
            // or FileOutputStream again has no effect.
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
