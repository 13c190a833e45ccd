package app.listeners;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Holds a bitmap together with its name and file; all three are final.
 */
public class ImageResult {
    public final Bitmap bitmap;
    public final String name;
    public final File file;

    public ImageResult(final Bitmap bitmap, final String name, final File file) {
        this.bitmap = bitmap;
        this.name = name;
        this.file = file;
    }
}
