/*
 * Loads a saved party into the alter form. The folder is Tally/Party/ plus host.previousType; each
 * detail is a text file in it and the picture is Image.jpg. read returns a file's trimmed text or
 * null when the file is absent, and run passes all values to host.fillForm in one call.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reads the picked party's folder (the files PartySaveTask writes) back into the alter form.
 */
public final class PartyLoader implements Runnable {
    public final AlterFragment host;

    public PartyLoader(AlterFragment host) {
        this.host = host;
    }

    public static String read(File dir, String name) throws IOException {
        File file = new File(dir, name);
        // A missing file gives null instead of an exception; bytes are decoded with the platform
        // default charset.
        return file.exists() ? new String(Files.readAllBytes(file.toPath())).trim() : null;
    }

    @Override
    public void run() {
        // previousType names the folder of the party being edited.
        File dir = new File(host.requireContext().getFilesDir(), "Tally/Party/" + host.previousType);
        try {
            // decodeFile returns null when the image is missing or cannot be decoded, and the form
            // is still filled.
            Bitmap image = BitmapFactory.decodeFile(new File(dir, "Image.jpg").getPath());
            String type = read(dir, "Balance_type.txt");
            String opening = read(dir, "Opening_bal.txt");
            // Commas are removed from the opening balance, e.g. "1,200.00" becomes "1200.00". A
            // balance type of exactly "Dr" picks R.string.dr; any other or missing value picks
            // R.string.cr.
            host.fillForm(image, read(dir, "Name.txt"), read(dir, "Address.txt"), read(dir, "Phone_No.txt"), read(dir, "Type.txt"),
                    opening == null ? null : opening.replace(",", ""), read(dir, "Gst_No.txt"), host.getString("Dr".equals(type) ? R.string.dr : R.string.cr));
        } catch (IOException e) {
            // Any read error aborts the whole fill, so the form gets none of the values.
            Toast.makeText(host.requireContext(), R.string.eoo, Toast.LENGTH_SHORT).show();
        }
    }
}
