/*
 * Takes the picture the user is viewing and shows a resized copy in the PDF customizing fragment's
 * picture view, then marks the fragment's image as set. The source is the plain image if it is
 * visible, otherwise the cropper's cropped result. If neither view is visible, or no bitmap
 * results, nothing changes.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.canhub.cropper.CropImageView;

import java.io.ByteArrayOutputStream;

public final class CropSaveListener implements DialogInterface.OnClickListener {
    public final CustomizePdfFragment fragment;
    public final ImageView imageView;
    public final CropImageView cropView;

    public CropSaveListener(CustomizePdfFragment fragment, ImageView imageView, CropImageView cropView) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.cropView = cropView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
         CustomizePdfFragment fragment = this.fragment;
         ImageView imageView = this.imageView;
         CropImageView cropView = this.cropView;
        Bitmap profilePic = null;
        if (imageView.getVisibility() == View.VISIBLE)
            profilePic = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        else if (cropView.getVisibility() == View.VISIBLE)
            profilePic = cropView.getCroppedImage();
        if (profilePic != null) {
              /*create a matrix for the manipulation*/
              Matrix matrix = new Matrix();
            /*resize the bit map*/
              matrix.postScale(97 / (float) profilePic.getWidth(), 103 / (float) profilePic.getHeight());
            /*rotate the Bitmap*/
              matrix.postRotate(0);
             Bitmap resizedBitmap = Bitmap.createBitmap(profilePic, 0, 0, profilePic.getWidth(), profilePic.getHeight(), matrix, true);
             ByteArrayOutputStream stream = new ByteArrayOutputStream();
              resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            fragment.dpImage.setImageBitmap(resizedBitmap);
            fragment.imageSet = true;
        }
    }
}
