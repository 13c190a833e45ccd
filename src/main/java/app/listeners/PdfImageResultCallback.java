/*
 * Handles the gallery result for CustomizePdfFragment by handing a successful result to a
 * BitmapLoadTask posted to the main thread.
 */
package app.listeners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class PdfImageResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final CustomizePdfFragment activity;

    public PdfImageResultCallback(CustomizePdfFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        androidx.activity.result.ActivityResult activityResult = result;
        int resultCode = activityResult.getResultCode();
        // Any result code other than RESULT_OK is ignored, so the fragment stays unchanged.
        if (resultCode == Activity.RESULT_OK) {
            Handler handler = new Handler(Looper.getMainLooper());
            // The whole ActivityResult is passed on, so BitmapLoadTask reads the returned data
            // itself later.
            handler.post(new BitmapLoadTask(activity, activityResult));
        }
    }
}
