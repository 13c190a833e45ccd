package app.listeners;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.widget.Toast;

import com.lorlaria.tallydose.Editing;

import java.io.File;

/**
 * Task to print Pdf file
 * <code>Editing</code>
 */

public final class PrintRunnable implements Runnable {
  // Activity reference
  public final Editing activity;
  // Pdf File
  public final File outputFile;
  
  /**
   * Initialize parameters
   *
   * @param param activity
   * @param file  pdf file
   */
  public PrintRunnable(Editing param, File file) {
    // Initialize params
    activity = param;
    outputFile = file;
  }
  
  /**
   * Prints the PDF at outputFile's path as a job named "output file" with default attributes. Any
   * exception is logged and reported with a short toast, and none propagates to the caller.
   */
  @Override
  public final void run() {
    try {
      // Start print job
      ((PrintManager) activity.getSystemService(Context.PRINT_SERVICE))
              .print("output file", new PrintFileAdapter(activity, outputFile.getPath()),
                     new PrintAttributes.Builder().build());
    } catch (Exception exception) {
      // Print stack trace
      exception.printStackTrace();
      // Display message
      Toast.makeText(activity, "Printing Error", Toast.LENGTH_SHORT).show();
    }
  }
}
