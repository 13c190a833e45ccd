package app.listeners;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Holds a title, text, bitmap and file together; each field is set once in the constructor.
 */
public class ImageEntry {
    public final String title;
    public final String text;
    public final File file;
    public final Bitmap bitmap;

    public ImageEntry(String title, Bitmap bitmap, String text, File file) {
        this.title = title;
        this.bitmap = bitmap;
        this.text = text;
        this.file = file;
    }
}
