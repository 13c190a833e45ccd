/*
 * Moves recorded videos from the app's private storage into its external files area, with one
 * folder per party. It goes through every party under Tally/Party, and for each recording folder
 * in that party's VidRecord that holds a Date.txt with a dd/MM/yyyy date, it copies Video.mp4 into
 * Videos/<party> under a timestamped name. The copy is then stamped with the recording date, and
 * the recording is deleted. An IOException anywhere stops the whole run, so later recordings and
 * parties are left untouched.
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

public final class VideoExporter implements Runnable {
    public final Start start;

    public VideoExporter(Start activity) {
        this.start = activity;
    }

    @Override
    public final void run() {
        Start activity = this.start;
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            String[] partyNames = new File(activity.getFilesDir(), "Tally/Party").list();
            if (partyNames != null) {
                // Shared by all parties and only raised when a name is already taken, so it keeps
                // growing across the whole run instead of starting again for each folder.
                int fileIndex = 0;
                for (String partyName : partyNames) {
                    File recordDir = new File(activity.getFilesDir(), "Tally/Party/" + partyName + "/VidRecord");
                    if (!recordDir.exists()) {
                        continue;
                    }
                    String[] recordNames = recordDir.list();
                    if (recordNames == null) {
                        continue;
                    }
                    File exportDir = new File(activity.getExternalFilesDir(null), "Videos/" + partyName);
                    // One base name per party, taken from the current time to the second; copies
                    // under it differ only in the index added after it.
                    String baseName = "Daily Tally" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                    // The export folder is used if it exists or can be created; if not, the party
                    // is skipped and its recordings stay where they are.
                    boolean exists = exportDir.exists();
                    if (!exportDir.exists()) {
                        exists = exportDir.mkdirs();
                    }
                    if (!exists) {
                        continue;
                    }
                    // Holds the result of the most recent folder removal, so it reports only on
                    // the last recording whose two files were deleted.
                    boolean folderDeleted = false;
                    File recordFolder = null;
                    for (String recordName : recordNames) {
                        recordFolder = new File(activity.getFilesDir(), "Tally/Party/" + partyName + "/VidRecord/" + recordName);
                        File videoFile = new File(recordFolder, "Video.mp4");
                        File dateFile = new File(recordFolder, "Date.txt");
                        // A recording without Date.txt, or whose date does not parse, stays where
                        // it is, and the others are still moved.
                        if (!dateFile.exists()) {
                            continue;
                        }
                        BufferedReader bufferedReader = new BufferedReader(new FileReader(dateFile));
                        StringBuilder stringBuilder = new StringBuilder();
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            stringBuilder.append(readLine);
                        }
                        bufferedReader.close();
                        // Parsing with a ParsePosition returns null, instead of throwing, when the
                        // text does not match dd/MM/yyyy.
                        Date date = new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(stringBuilder.toString(), new ParsePosition(0));
                        if (date == null) {
                            continue;
                        }
                        File targetFile = new File(exportDir, baseName + fileIndex + ".mp4");
                        // If the indexed name is taken, the index goes up once and that name is
                        // used: within one second the recordings go to base0, then base0 is found
                        // and base1 is used, then base1 is found and base2 is used.
                        if (targetFile.exists()) {
                            fileIndex++;
                            targetFile = new File(exportDir, baseName + fileIndex + ".mp4");
                        }
                        // A missing Video.mp4 throws FileNotFoundException, which is an
                        // IOException and so ends the whole export.
                        fileInputStream = new FileInputStream(videoFile);
                        fileOutputStream = new FileOutputStream(targetFile);
                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = fileInputStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                        fileInputStream.close();
                        fileOutputStream.close();
                        // The copy takes the recording date; the recording is only removed when that worked
                        if (!targetFile.setLastModified(date.getTime())) {
                            continue;
                        }
                        // The folder is only removed after both its files are gone, because
                        // File.delete does not remove a directory that still has files in it.
                        if (videoFile.delete() && dateFile.delete()) {
                            folderDeleted = recordFolder.delete();
                        }
                    }
                    if (folderDeleted) {
                        // deleteOnExit only asks for VidRecord to be removed when the virtual
                        // machine shuts down, and it is not removed then while it still holds
                        // other recordings.
                        recordDir.deleteOnExit();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The streams of the last copy are closed again here; they are null only when no copy
            // was started.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
