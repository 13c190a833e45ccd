/*
 * Row data for AudioAdapter: the shown date and file name, plus the File that serves as the
 * selection key.
 */
package app.listeners;

import java.io.File;

public class AudioItem {
    public final String date;
    public final String fileName;
    public final File file;

    public AudioItem(String date, String fileName, File file) {
        this.date = date;
        this.fileName = fileName;
        this.file = file;
    }
}
