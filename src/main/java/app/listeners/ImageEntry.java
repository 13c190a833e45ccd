package app.listeners;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Holds a date, text, bitmap and file together; each field is set once in the constructor.
 */
public class ImageEntry {
    public final String date;
    public final String text;
    public final File file;
    public final Bitmap bitmap;

    public ImageEntry(String date, Bitmap bitmap, String text, File file) {
        this.date = date;
        this.bitmap = bitmap;
        this.text = text;
        this.file = file;
    }
}
