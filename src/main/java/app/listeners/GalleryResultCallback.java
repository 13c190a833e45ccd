package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import java.io.IOException;

/**
 * Handles the gallery pick for RecordFragment and sends the decoded bitmap to the crop dialog.
 */
public final class GalleryResultCallback implements d.a.e.b_2 {
    public final RecordFragment fragment;

    @Override
    public final void a(Object obj) {
        RecordFragment fragment = this.fragment;
        d.a.e.a result = (d.a.e.a) obj;

        // Cancelled or failed picks are ignored without a message.
        if (result.p == Activity.RESULT_OK) {
            Intent intent = result.q;
            if (intent != null) {
                Uri imageBaseUri = intent.getData();
                // The Uri is kept even if the bitmap cannot be read afterwards.
                fragment.imageUri = imageBaseUri;
                Bitmap barcode;
                try {
                    barcode = MediaStore.Images.Media.getBitmap(fragment.H0().getContentResolver(), imageBaseUri);
                    // The crop dialog must run on the main thread, so it is posted to the main
                    // looper.
                    new Handler(Looper.getMainLooper()).post(new CropDialogRunnable(fragment, barcode));
                } catch (IOException e) {
                    // A read failure shows a toast, and the crop dialog is not opened.
                    Toast.makeText(fragment.q(), R.string.eo, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public GalleryResultCallback(RecordFragment fragment) {
        this.fragment = fragment;
    }
}
