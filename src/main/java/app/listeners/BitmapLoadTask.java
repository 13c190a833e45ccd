/*
 * Decodes the image picked in an activity result into a bitmap for the PDF customization fragment,
 * then hands it to CropDialogRunnable2 on the main thread.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.IOException;

public final class BitmapLoadTask implements Runnable {
    public final CustomizePdfFragment fragment;
    public final androidx.activity.result.ActivityResult result;

    @Override
    public final void run() {
        CustomizePdfFragment fragment = this.fragment;
        androidx.activity.result.ActivityResult result = this.result;

        Intent intent = result.getData();
        if (intent != null) {
            Uri imageBaseUri = intent.getData();
            // The Uri is stored before decoding, so it stays set even if loading then fails.
            fragment.imageUri = imageBaseUri;
            Bitmap barcode;
            try {
                barcode = MediaStore.Images.Media.getBitmap(fragment.requireContext().getContentResolver(), imageBaseUri);
                // Posting through the main looper makes the crop step run on the UI thread,
                // whichever thread run executes on.
                new Handler(Looper.getMainLooper()).post(new CropDialogRunnable2(fragment, barcode));
            } catch (IOException e) {
                // A load failure is only printed, and no crop step follows.
                e.printStackTrace();
            }
        }
    }

    public BitmapLoadTask(CustomizePdfFragment fragment, androidx.activity.result.ActivityResult result) {
        this.fragment = fragment;
        this.result = result;
    }
}
