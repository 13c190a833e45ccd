/*
 * Handles a finished capture result for the record fragment. On RESULT_OK with data, it takes the
 * bitmap from the "data" extra and posts CropDialogRunnable with it to the main thread.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class CameraResultCallback2 implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final RecordFragment fragment;

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        RecordFragment fragment = this.fragment;

        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                // A result intent without extras throws here instead of reaching the cast.
                Objects.requireNonNull(extras);
                Object obj2 = extras.get("data");
                // If the "data" extra is absent, photo is null and the crop step receives null.
                Bitmap photo = (Bitmap) obj2;
                new Handler(Looper.getMainLooper()).post(new CropDialogRunnable(fragment, photo));
            }
        }
    }

    public CameraResultCallback2(RecordFragment fragment) {
        this.fragment = fragment;
    }
}
