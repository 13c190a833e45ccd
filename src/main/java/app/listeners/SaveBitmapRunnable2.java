/*
 * Writes a bitmap as Image.jpg, at JPEG quality 100, into the given directory, creating the
 * directory if it is missing. After the write it calls the Business_card activity's
 * checkSavedImage. If the directory neither exists nor can be created, nothing is written.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.lorlaria.tallydose.Business_card;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SaveBitmapRunnable2 implements Runnable {
    public final Business_card activity;
    public final File directory;
    public final Bitmap bitmap;

    public SaveBitmapRunnable2(Business_card activity, File directory, Bitmap bitmap) {
        this.activity = activity;
        this.directory = directory;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        boolean directoryExists = directory.exists();
        if (directoryExists || directory.mkdirs()) {
            File file = null;
            try {
                file =  new File(directory, "Image.jpg");
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                activity.checkSavedImage();

            } catch (IOException e) {
                // On an I/O failure checkSavedImage is skipped and the partial file is deleted.
                // Only if that delete succeeds is the directory marked for removal when the JVM
                // exits.
                if (directory.exists()) {
                    if (file.exists()) {
                        if (file.delete()) {
                            directory.deleteOnExit();
                        }
                    }
                }
            }
        }
    }
}
