package app.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.canhub.cropper.CropImageView;
import com.lorlaria.tallydose.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Listener for dialog button click
 * <code>ImageAdapter</code>
 *
 */

public final class SaveImageListener implements DialogInterface.OnClickListener {
  // Adapter reference
  public final ImageAdapter host;
  // ImageView reference
  public final ImageView previewView;
  // Crop view reference
  public final CropImageView cropView;
  // File reference
  public final File outputFile;
  
  /**
   * Initialize parameters
   *
   * @param adapter adapter
   * @param param   imageView
   * @param view    cropImageView
   * @param file    file
   */
  public SaveImageListener(ImageAdapter adapter,
                           ImageView param,
                           CropImageView view, File file) {
    // Initialize params
    host = adapter;
    previewView = param;
    cropView = view;
    outputFile = file;
  }
  
  /**
   * The preview takes priority over the crop view, and when neither is visible the bitmap stays
   * null. A visible preview must hold a BitmapDrawable, or the cast throws.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Bitmap reference
    Bitmap bitmap = null;
    // Check image view is visible
    if (previewView.getVisibility() == View.VISIBLE) {
      // Get image bitmap
      bitmap = ((BitmapDrawable) previewView.getDrawable()).getBitmap();
    }
    // Check cropping view is visible
    else if (cropView.getVisibility() == View.VISIBLE) {
      // Get bitmap
      bitmap = cropView.getCroppedImage();
    }
    // With no bitmap, a message shows and outputFile is left untouched. Otherwise the file is
    // replaced, not appended, with a JPEG at quality 100, the top of the 0–100 scale.
    try {
      // Check bitmap is empty
      if (bitmap == null) {
        // Display message
        Toast.makeText(host.context, R.string.ii, Toast.LENGTH_SHORT).show();
        // Stop method
        return;
      }
      // Output stream reference
      FileOutputStream outputStream = new FileOutputStream(outputFile, false);
      // Compress bitmap
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
      // Flush streams
      outputStream.flush();
      // Close streams
      outputStream.close();
      // Catch file writing errors
    } catch (IOException exception) {
      // Show error message
      Toast.makeText(host.context, R.string.fne, Toast.LENGTH_SHORT).show();
    }
  }
}
