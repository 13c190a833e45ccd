/*
 * Runnable that sends a file to the Android print service from Bill_Editing, with PrintFileAdapter
 * reading it from file.getPath() and default print attributes; any exception is logged and
 * reported with a toast.
 */
package app.listeners;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.widget.Toast;

import com.lorlaria.tallydose.Bill_Editing;

import java.io.File;

public final class PrintRunnable2 implements Runnable {
  public final Bill_Editing activity;

  public final File file;

  public PrintRunnable2(Bill_Editing activity, File file) {
    this.activity = activity;
    this.file = file;
  }

  @Override
  public final void run() {
    final var _this = activity;

            try {
                PrintManager printManager = (PrintManager) _this
                        .getSystemService(Context.PRINT_SERVICE);
                // "output file" is the name given to the print job.
                printManager.print("output file",
                        new PrintFileAdapter(_this, file.getPath()),
                        new PrintAttributes.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
                // The activity serves as the toast's context.
                Toast.makeText(_this, "Printing Error", Toast.LENGTH_SHORT).show();
            }

  }
}
