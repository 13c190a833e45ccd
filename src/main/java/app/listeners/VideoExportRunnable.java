/*
 * Copies the fragment's chosen video into app-specific external storage, under Videos/ followed by
 * the party name. The file is named Daily Tally plus the current time in yyyyMMdd_HHmmss. Its
 * last-modified time comes from the date field when that field parses as dd/MM/yyyy. On an I/O
 * error the partly written file is deleted.
 */
package app.listeners;

import android.widget.Toast;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class VideoExportRunnable implements Runnable {
    public final RecordFragment fragment;

    public VideoExportRunnable(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RecordFragment f = fragment;
        File folder = new File(
                f.requireActivity().getExternalFilesDir(null),
                ViewStringHelper.appendViewText(f.partyNameInput, ViewStringHelper.newBuilderFrom("Videos/")));
        String baseName = ViewStringHelper.concatPair("Daily Tally",
                ViewStringHelper.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)));

        // Nothing happens if the folder neither exists nor can be created.
        if (folder.exists() || folder.mkdirs()) {
            File file = null;
            boolean success = false;

            try {
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                // Parsing with a ParsePosition returns null on text that does not match instead of
                // throwing.
                Date date = df.parse(f.dateField.getText().toString(), new ParsePosition(0));

                file = new File(folder, baseName + ".mp4");
                // This branch copies only when the date parsed and setting the time succeeded;
                // otherwise the copy below runs, so the video is written once either way.
                if (date != null && file.setLastModified(date.getTime())) {
                    InputStream in = f.requireActivity().getApplicationContext().getContentResolver().openInputStream(f.videoUri);
                    RecordFragment.copyStreamToFile(in, file);
                    in.close();
                    success = true;
                }

                if (!success) {
                    InputStream in = f.requireActivity().getApplicationContext().getContentResolver().openInputStream(f.videoUri);
                    RecordFragment.copyStreamToFile(in, file);
                    in.close();
                    if (date != null) file.setLastModified(date.getTime());
                }

                f.showTemporaryHint();

            } catch (IOException e) {
                // The toast appears only when the file existed and deleting it succeeded.
                if (file.exists() && file.delete()) {
                    ViewStringHelper.showRecordToast(f, R.string.eoo, Toast.LENGTH_SHORT);
                }
            }
        }
    }
}
