/*
 * Handles a gallery pick for the record fragment. On RESULT_OK with data, it stores the image Uri
 * on the fragment, decodes it through the activity's content resolver, and posts
 * CropDialogRunnable with the bitmap to the main thread. A decode failure shows a short toast
 * instead.
 */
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

public final class GalleryResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final RecordFragment fragment;

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        RecordFragment fragment = this.fragment;

        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri imageBaseUri = intent.getData();
                // Set before decoding, so the fragment keeps the new Uri even when decoding fails.
                fragment.imageUri = imageBaseUri;
                Bitmap photo;
                try {
                    photo = MediaStore.Images.Media.getBitmap(fragment.requireActivity().getContentResolver(), imageBaseUri);
                    // The main-looper Handler makes the crop step run on the UI thread.
                    new Handler(Looper.getMainLooper()).post(new CropDialogRunnable(fragment, photo));
                } catch (IOException e) {
                    Toast.makeText(fragment.getContext(), R.string.eo, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public GalleryResultCallback(RecordFragment fragment) {
        this.fragment = fragment;
    }
}
