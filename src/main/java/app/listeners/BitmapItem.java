/*
 * Immutable holder pairing a Bitmap with a label and a tag, all fixed at construction.
 */
package app.listeners;

import android.graphics.Bitmap;

public class BitmapItem {

    public final String label;
    public final Bitmap bitmap;
    public final String tag;

    public BitmapItem(String label, Bitmap bitmap, String tag) {
        this.label = label;
        this.bitmap = bitmap;
        this.tag = tag;
    }

}
