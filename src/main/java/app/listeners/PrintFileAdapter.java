/*
 * Print adapter that passes an existing file, named by path, to the Android print framework
 * unchanged. onLayout reports a document with an unknown page count, and onWrite copies the file's
 * bytes into the framework's destination descriptor in chunks. It renders nothing and does not
 * select pages.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PrintFileAdapter extends PrintDocumentAdapter {
    public final Context context;
    public final String path;

    public PrintFileAdapter(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAtts, PrintAttributes newAtts, CancellationSignal signal, LayoutResultCallback callback, Bundle extras) {
        // A cancelled layout is answered with onLayoutCancelled, and no document info is built.
        if (signal.isCanceled()) {
            callback.onLayoutCancelled();
        } else {
            PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder("output file");
            builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build();
            // The second argument reports whether the layout changed; it is true whenever the new
            // print attributes differ from the old ones.
            callback.onLayoutFinished(builder.build(), !newAtts.equals(oldAtts));
            Toast.makeText(context, "Set Your Printer to Print", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancel, WriteResultCallback callback) {
        InputStream input = null;
        OutputStream output = null;

        try {
            File pdfFile = new File(path);
            input = new FileInputStream(pdfFile);
            output = new FileOutputStream(destination.getFileDescriptor());
            // Example with a 16 KB buffer: a 40,000-byte file, read in full chunks, takes reads of
            // 16384, 16384 and 7232 bytes before read returns -1.
            byte[] buf = new byte[16384];
            int bytesRead;
            while ((bytesRead = input.read(buf)) >= 0) {
                // Cancellation is checked before each write, so a cancel stops the copy within one
                // chunk.
                if (!cancel.isCanceled()) {
                    output.write(buf, 0, bytesRead);
                } else {
                    break;
                }
            }

            // Checked again so that a copy stopped by a cancel is reported as cancelled, not
            // finished.
            if (cancel.isCanceled()) {
                callback.onWriteCancelled();
            } else {
                callback.onWriteFinished(new PageRange[]{
                        PageRange.ALL_PAGES
                });
            }
        } catch (IOException e) {
            // A missing file also ends up here, because FileNotFoundException is an IOException.
            callback.onWriteFailed(e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs after success, cancel or failure alike; either stream can still be null if
            // opening failed.
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
