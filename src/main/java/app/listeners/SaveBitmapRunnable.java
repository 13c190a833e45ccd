package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Task to save the bitmap to app storage
 * <code>RecordFragment</code>
 */

public final class SaveBitmapRunnable
        implements Runnable {
  // Fragment reference
  public final RecordFragment fragment;
  // Bitmap reference
  public final Bitmap bitmap;
  
  /**
   * Initialize parameters
   *
   * @param param fragment
   * @param map   bitmap
   */
  public SaveBitmapRunnable(RecordFragment param, Bitmap map) {
    // Initialize params
    fragment = param;
    bitmap = map;
  }
  
  /**
   * Saves the bitmap as a JPEG under the external files directory in Images/<party name>/. The
   * name is "Image" plus a 15-character yyyyMMdd_HHmmss stamp, then selectedIndex, then ".jpg";
   * index 2 gives "Image<stamp>2.jpg".
   */
  @Override
  public final void run() {
    // Date & time format object
    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss",
                                                      Locale.US);
    // Current date in format
    String date = ViewStringHelper.formatNow(formatter);
    // Directory reference
    final File storageDir = new File(fragment.requireContext()
                                             .getExternalFilesDir(null),
                                     ViewStringHelper.appendViewText(fragment.partyNameInput,
                                                                     ViewStringHelper.newBuilderFrom("Images/")));
    // Check directory doesn't exist
    boolean filemade = storageDir.exists();
    // A missing directory is created. If mkdirs fails, nothing is saved and no message is shown.
    if (!filemade) {
      // Create directory
      filemade = storageDir.mkdirs();
    }
    // Check if directory is created
    if (filemade) {
      // File reference
      File outputFile = null;
      // outputFile is assigned before any call that can throw, so the catch can use it. A name
      // clash bumps selectedIndex until the name is free, so no earlier image is replaced or
      // deleted. setLastModified returns false when the file does not exist
      // yet, so a new image is written by the second branch (and dated after it), and either way the bitmap is written
      // once. dateField must begin with a dd/MM/yyyy date, or ParseException skips both the write
      // and the UI updates.
      try {
        // Get image name
        String imageName = "Image" + date;
        // New image name
        String imp = imageName + fragment.selectedIndex + ".jpg";
        // Image reference
        outputFile = new File(storageDir, imp);
        // Check image name is taken
        while (outputFile.exists()) {
          // Change image name
          fragment.selectedIndex++;
          // Change string
          imp = imageName + fragment.selectedIndex + ".jpg";
          // Create file
          outputFile = new File(storageDir, imp);
        }
        // Date format object
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        // Date of image taken
        Date parsedDate = sdf.parse(fragment.dateField.getText().toString());
        // Boolean to check time is updated
        boolean timeset = false;
        // Check date and file are valid
        if ((parsedDate != null) && outputFile.setLastModified(parsedDate.getTime())) {
          // Output stream reference
          FileOutputStream outputStream = new FileOutputStream(outputFile, false);
          // Compress bitmap
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
          // Flush streams
          outputStream.flush();
          // Close streams
          outputStream.close();
          // Update value
          timeset = true;
        }
        // Save image
        if (!timeset) {
          // Output stream reference
          FileOutputStream outputStream = new FileOutputStream(outputFile, false);
          // Compress bitmap
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
          // Flush streams
          outputStream.flush();
          // Close streams
          outputStream.close();
          if (parsedDate != null) outputFile.setLastModified(parsedDate.getTime());
        }
        // Display message
        Toast.makeText(fragment.requireContext(),
                       R.string.is,
                       Toast.LENGTH_SHORT).show();
        // Hide fab layout
        fragment.optionsPanel.setVisibility(View.INVISIBLE);
        // Hide gallery
        fragment.galleryPanel.setVisibility(View.INVISIBLE);
        // Set caption
        fragment.addFab.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(fragment.requireActivity(),
                                                   R.drawable.fabadd));
        // Run method
        fragment.showTemporaryHint();
        // Catch file writing errors
      } catch (IOException | ParseException exception) {
        // Check file was created
        if (outputFile.exists()) {
          // Delete file
          boolean file = outputFile.delete();
          // Check file is deleted
          if (file) {
            // Show message
            ViewStringHelper.showRecordToast(fragment, R.string.eoo, Toast.LENGTH_SHORT);
          }
        } else {
          // Nothing was written, e.g. the date did not parse: the failure is still shown
          ViewStringHelper.showRecordToast(fragment, R.string.eoo, Toast.LENGTH_SHORT);
        }
        // Print stack trace
        exception.printStackTrace();
      }
    }
  }
}
