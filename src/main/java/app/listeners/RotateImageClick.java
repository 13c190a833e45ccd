/*
 * Click handler that rotates either the crop view's current crop or the ImageView's bitmap with
 * the matrix from ViewStringHelper.rotationMatrix(90F), choosing by whether the crop view is
 * visible. It needs no fragment and gives no feedback.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import app.util.ViewStringHelper;

import com.canhub.cropper.CropImageView;

public final class RotateImageClick implements View.OnClickListener {
    public final CropImageView cropView;
    public final ImageView imageView;

    public RotateImageClick(CropImageView cropView, ImageView imageView) {
        this.cropView = cropView;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        if (cropView.getVisibility()==View.VISIBLE){
            Bitmap romImage = cropView.getCroppedImage();
            Matrix matrix = ViewStringHelper.rotationMatrix(90F);
            // A null crop is ignored silently, leaving the crop view as it was.
            if (romImage!=null){
                Bitmap scaledImage = Bitmap.createScaledBitmap(romImage,romImage.getWidth(),romImage.getHeight(),true);
                Bitmap rotatedCropImage = Bitmap.createBitmap(scaledImage,0,0,scaledImage.getWidth(),scaledImage.getHeight(),matrix,true);
                // The crop view's image becomes the rotated crop, so the area outside the crop is
                // dropped from later rotations.
                cropView.setImageBitmap(rotatedCropImage);
            }

        }else {
            // This cast requires the ImageView to hold a BitmapDrawable.
            Bitmap bitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
            Matrix matrix = ViewStringHelper.rotationMatrix(90F);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,bitmap.getWidth(),bitmap.getHeight(),true);
            Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap,0,0,scaledBitmap.getWidth(),scaledBitmap.getHeight(),matrix,true);
            imageView.setImageBitmap(rotatedBitmap);
        } }
}
