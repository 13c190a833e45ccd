/*
 * Saves a captured audio recording into a per-party folder when the dialog is confirmed. The file
 * goes to Audios/ plus the party name under the app's external files directory and is named after
 * the description field with .mp3 added. Its bytes are copied from the content URI held in the
 * host's capturedUri. The host's date field sets the file's last-modified time. On success the
 * recording panels are hidden and a confirmation toast is shown.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SaveAudioListener implements DialogInterface.OnClickListener {
    public final RecordFragment host;

    public SaveAudioListener(RecordFragment host) {
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        RecordFragment fragment = this.host;
        // A blank description stops the save with an error on that field before any folder is
        // touched.
        if (ViewStringHelper.isEditTextEmpty(fragment.descriptionField)) {
            fragment.descriptionField.setError("Enter Valid Name");
            return;
        }
        File externalFilesDir = fragment.requireContext().getExternalFilesDir(null);
        StringBuilder builder = ViewStringHelper.newBuilderFrom("Audios/");
        String folderName = ViewStringHelper.appendViewText(fragment.partyNameInput, builder);
        File folder = new File(externalFilesDir, folderName);
        // If the folder neither exists nor can be created, the save ends without any message.
        if (!(folder.exists() || folder.mkdirs())) {
            return;
        }
        File audioFile;
        if (!ViewStringHelper.isEditTextEmpty(fragment.descriptionField)) {
            String fileName = fragment.descriptionField.getText().toString() + ".mp3";
            audioFile = new File(folder, fileName);
            // An existing name is never overwritten; saving a second "visit" for the same party
            // reports enae and stops.
            if (audioFile.exists()) {
                fragment.descriptionField.setError("Name Exist");
                Toast.makeText(fragment.requireContext(), R.string.enae, Toast.LENGTH_LONG).show();
                return;
            }
        } else {
            // No name given: use a timestamped default name
            String fileName = ViewStringHelper.concatPair(ViewStringHelper.concatPair("Daily Tally",
                    ViewStringHelper.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US))), ".mp3");
            audioFile = new File(folder, fileName);
        }
        try {
            // dateField must match dd/MM/yyyy. Locale.US keeps parsing independent of the device
            // locale.
            Date date = new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(fragment.dateField.getText().toString());
            if (date != null) {
                audioFile.setLastModified(date.getTime());
            }
            // Reached only after the date parsed, so a badly formatted date never leads to a copy.
            InputStream stream = fragment.requireActivity().getApplicationContext().getContentResolver()
                    .openInputStream(fragment.capturedUri);
            // Opening with append set to false truncates any file at this path to zero length.
            FileOutputStream outputStream = new FileOutputStream(audioFile, false);
            RecordFragment.copyStreamToFile(stream, audioFile);
            outputStream.flush();
            outputStream.close();
            stream.close();
            // Dated only once the copy exists, since setLastModified fails on a missing file.
            if (date != null) {
                audioFile.setLastModified(date.getTime());
            }
            fragment.audioPanel.setVisibility(View.INVISIBLE);
            fragment.audioStopPanel.setVisibility(View.INVISIBLE);
            fragment.showTemporaryHint();
            Toast.makeText(fragment.requireContext(), R.string.ass, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // Read or write failures and unparsable dates both end with the same eoo toast.
            Toast.makeText(fragment.getContext(), R.string.eoo, Toast.LENGTH_SHORT).show();
        } catch (ParseException e) {
            Toast.makeText(fragment.getContext(), R.string.eoo, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
