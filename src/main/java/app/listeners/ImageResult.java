package app.listeners;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Holds a bitmap together with its date and file; all three are final.
 */
public class ImageResult {
    public final Bitmap bitmap;
    public final String date;
    public final File file;

    public ImageResult(final Bitmap bitmap, final String date, final File file) {
        this.bitmap = bitmap;
        this.date = date;
        this.file = file;
    }
}
