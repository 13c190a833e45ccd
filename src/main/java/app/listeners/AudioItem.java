package app.listeners;

import java.io.File;

/**
 * Row data for AudioAdapter. file is the value added to and removed from its selection.
 */
public class AudioItem {
    public final String title;
    public final String description;
    public final File file;

    public AudioItem(String title, String description, File file) {
        this.title = title;
        this.description = description;
        this.file = file;
    }
}
