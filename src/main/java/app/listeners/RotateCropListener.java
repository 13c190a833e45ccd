/*
 * Applies the helper's rotation matrix for 90.0f to the picture on screen. The source is the
 * cropper's cropped result when the cropper is visible, and otherwise the plain image view's
 * bitmap. The result replaces what the same view shows, so each click works on the previous
 * result.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.util.ViewStringHelper;
import com.canhub.cropper.CropImageView;
import com.lorlaria.tallydose.R;
import com.lorlaria.tallydose.Start;

public final class RotateCropListener implements View.OnClickListener {
    public final Start activity;
    public final CropImageView cropView;
    public final ImageView imageView;

    public RotateCropListener(Start activity, CropImageView cropView, ImageView imageView) {
        this.activity = activity;
        this.cropView = cropView;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
         Start activity = this.activity;
         CropImageView cropView = this.cropView;
         ImageView imageView = this.imageView;
        Bitmap croppedBitmap;
        Matrix rotationMatrix;
        if (cropView.getVisibility() == View.VISIBLE) {
            // A null cropped result ends in a short error toast and leaves the view unchanged.
            croppedBitmap = cropView.getCroppedImage();
            rotationMatrix = ViewStringHelper.rotationMatrix(90.0f);
            if (croppedBitmap != null) {
                // Scaling to the bitmap's own width and height gives a bitmap of the same size;
                // the matrix in the next step does the transform.
                Bitmap rotatedBitmap = Bitmap.createScaledBitmap(croppedBitmap, croppedBitmap.getWidth(),
                        croppedBitmap.getHeight(), true);
                Bitmap resultBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0,
                        rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), rotationMatrix, true);
                cropView.setImageBitmap(resultBitmap);
            } else
                Toast.makeText(activity, R.string.eoo, Toast.LENGTH_SHORT).show();
        } else {
            // This branch casts the image view's drawable to BitmapDrawable, so the view must hold
            // a bitmap.
            croppedBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            rotationMatrix = ViewStringHelper.rotationMatrix(90.0f);
            Bitmap rotatedBitmap = Bitmap.createScaledBitmap(croppedBitmap, croppedBitmap.getWidth(),
                    croppedBitmap.getHeight(), true);
            Bitmap resultBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0,
                    rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), rotationMatrix, true);
            imageView.setImageBitmap(resultBitmap);
        }
    }
}
