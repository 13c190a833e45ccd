/*
 * Handles a launched activity's result for CustomizePdfFragment. On RESULT_OK with an Intent, it
 * reads the "data" extra as a Bitmap and posts a CropDialogRunnable2 holding that bitmap to the
 * main thread.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class CameraResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
  public final CustomizePdfFragment fragment;

  public CameraResultCallback(CustomizePdfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onActivityResult(androidx.activity.result.ActivityResult activityResult) {
    final var _this = fragment;

            if (activityResult.getResultCode() == Activity.RESULT_OK) {
              // A RESULT_OK with no Intent ends handling silently, as does any other result code.
              if (activityResult.getData() == null) {
                return;
              }
              Bundle extras = activityResult.getData().getExtras();
              // Throws NullPointerException when the Intent carries no extras bundle.
              Objects.requireNonNull(extras);
              Bitmap imageBitmap = (Bitmap) extras.get("data");
              // Posting to the main looper runs the crop step after this callback has returned.
              new Handler(Looper.getMainLooper())
                  .post(new CropDialogRunnable2(_this, imageBitmap));
            }

  }
}
