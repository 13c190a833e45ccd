/*
 * Dialog button handler that saves the profile picture chosen on the start screen. It takes the
 * bitmap from whichever view is visible, checking the plain preview before the cropper. It writes
 * the bitmap as a PNG to Basic_Info/Image.png in the app's private files directory and then shows
 * it in the host's profile image; if neither view is visible, a toast appears instead.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.canhub.cropper.CropImageView;
import com.lorlaria.tallydose.R;
import com.lorlaria.tallydose.Start;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final public class SaveImageListener3 implements DialogInterface.OnClickListener {
    public final Start start;
    public final ImageView imageView;
    public final CropImageView cropView;

    public SaveImageListener3(Start start, ImageView imageView, CropImageView cropView) {
        this.start = start;
        this.imageView = imageView;
        this.cropView = cropView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Start host = start;
        ImageView preview = imageView;
        CropImageView cropper = cropView;
        Bitmap bitmap = null;
        if (preview.getVisibility() == View.VISIBLE) {
            // The preview's drawable is assumed to be a BitmapDrawable, and its bitmap is saved
            // uncropped.
            BitmapDrawable drawable = (BitmapDrawable) preview.getDrawable();
            bitmap = drawable.getBitmap();
        } else {
            if (cropper.getVisibility() == View.VISIBLE) {
                bitmap = cropper.getCroppedImage();
            }
        }

        if (bitmap != null) {
            String filePath = "Basic_Info";
            // The directory is created on first use; if mkdirs fails, nothing is written and no
            // message is shown.
            File directory = new File(host.getFilesDir(), filePath);
            boolean success = true;
            if (!directory.exists()) {
                success = directory.mkdirs();
            }
            if (success) {
                try {
                    File path = new File(directory, "Image.png");

                    FileOutputStream fos = new FileOutputStream(path);
                    // PNG is lossless, so the quality value 100 is ignored; an existing Image.png
                    // is overwritten.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    // The profile view changes only after the file has been fully written and
                    // closed.
                    host.profileImage.setImageBitmap(bitmap);
                } catch (IOException e) {
                    // After a write error, the profile image keeps its previous picture.
                    Toast.makeText(host, R.string.eo, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(host, R.string.ii, Toast.LENGTH_SHORT).show();
        }
    }
}
