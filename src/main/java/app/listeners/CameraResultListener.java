/*
 * Handles the result of a camera launch for the Start activity. On RESULT_OK with a data intent,
 * it takes the "data" extra as a Bitmap, stores it in activity.bt and posts ShowCropDialogRunnable
 * to the main looper. A cancelled result, or one without a data intent, does nothing.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lorlaria.tallydose.Start;

import java.util.Objects;

public final class CameraResultListener implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final Start activity;

    public CameraResultListener(Start activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        Start activity = this.activity;
        androidx.activity.result.ActivityResult activityResult = result;
        Objects.requireNonNull(activity);
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                Bundle extras = data.getExtras();
                // A data intent without extras makes requireNonNull throw a NullPointerException,
                // and an extra that is not a Bitmap fails the cast.
                Objects.requireNonNull(extras);
                activity.bt = (Bitmap) extras.get("data");
                Handler handler = new Handler(Looper.getMainLooper());
                // bt is stored before posting, so it is already set when the dialog
                // runs.
                handler.post(new ShowCropDialogRunnable(activity, activity.bt));
            }
        }
    }
}
