/*
 * Rotates the on-screen image for RecordFragment by 90 degrees per click. When the crop view is
 * visible, its current cropped image is rotated and set back into it, so the crop area becomes the
 * new image; otherwise the bitmap behind imageView is rotated and set on it.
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

public final class RotateImageListener implements View.OnClickListener {
  public final RecordFragment owner;

  public final CropImageView cropView;

  public final ImageView imageView;

  public RotateImageListener(RecordFragment owner, CropImageView cropView, ImageView imageView) {
    this.owner = owner;
    this.cropView = cropView;
    this.imageView = imageView;
  }

  @Override
  public final void onClick(View v) {
    final var _this = owner;

            // Rotate the visible image by 90 degrees
            if (cropView.getVisibility() == View.VISIBLE) {
              Bitmap bitmap = cropView.getCroppedImage();
              Matrix matrix = ViewStringHelper.rotationMatrix(90.0F);
              if (bitmap != null) {
                // Scaling to the same width and height gives a same-sized copy, which createBitmap
                // then rotates with the matrix; e.g. a 400x300 crop becomes 300x400.
                Bitmap nbitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                bitmap = Bitmap.createBitmap(nbitmap, 0, 0, nbitmap.getWidth(), nbitmap.getHeight(), matrix, true);
                cropView.setImageBitmap(bitmap);
              } else {
                // With no cropped image, a short toast with string eoo is shown instead.
                ViewStringHelper.showRecordToast(_this, R.string.eoo, Toast.LENGTH_SHORT);
              }
            } else {
              // Expects imageView to hold a BitmapDrawable; any other drawable type throws
              // ClassCastException on this cast.
              Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
              Matrix matrix = ViewStringHelper.rotationMatrix(90.0F);
              Bitmap nbitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
              bitmap = Bitmap.createBitmap(nbitmap, 0, 0, nbitmap.getWidth(), nbitmap.getHeight(), matrix, true);
              imageView.setImageBitmap(bitmap);
            }

  }
}
