/*
 * Click handler that rotates the image being customized for the PDF, using the matrix from
 * ViewStringHelper.rotationMatrix(90F). While the crop view is visible, it rotates only the
 * current cropped region and puts that back into the crop view; otherwise it rotates the plain
 * ImageView's bitmap and sets the result on that view.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import app.util.ViewStringHelper;

import com.canhub.cropper.CropImageView;
import com.lorlaria.tallydose.R;

public final class RotateCropClick implements View.OnClickListener {

    public final CustomizePdfFragment fragment;
    public final CropImageView cropView;
    public final ImageView imageView;

    public RotateCropClick(CustomizePdfFragment fragment, CropImageView cropView, ImageView imageView) {
        this.fragment = fragment;
        this.cropView = cropView;

        this.imageView = imageView;
    }

    @Override public final void onClick(View v) {
        if (cropView.getVisibility() == View.VISIBLE) {
            Bitmap croppedImage = cropView.getCroppedImage();
            Matrix matrix = ViewStringHelper.rotationMatrix(90F);
            if (croppedImage != null) {
                // Scaling to the same width and height keeps the size unchanged; createBitmap then
                // applies the matrix with filtering over the whole bitmap.
                Bitmap scaledImage = Bitmap.createScaledBitmap(croppedImage, croppedImage.getWidth(), croppedImage.getHeight(), true);
                cropView.setImageBitmap(Bitmap.createBitmap(scaledImage, 0, 0, scaledImage.getWidth(), scaledImage.getHeight(), matrix, true));
            } else {
                // With no cropped image, toast eoo is shown through the helper and the crop view
                // is left unchanged.
                ViewStringHelper.showCustomizePdfToast(fragment, R.string.eoo, 0);
            }
        } else {
            // The ImageView's drawable must be a BitmapDrawable, or this cast throws.
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            Matrix matrix = ViewStringHelper.rotationMatrix(90F);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
            imageView.setImageBitmap(Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true));
        }
    }
}
