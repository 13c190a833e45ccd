/*
 * Handles an activity result for PartyCreateFragment: on RESULT_OK, the Bitmap in the Intent's
 * "data" extra is shown directly in the fragment's partyImage view.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.Objects;

public final class ImageResultCallback2 implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
  public final PartyCreateFragment fragment;

  public ImageResultCallback2(PartyCreateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onActivityResult(androidx.activity.result.ActivityResult activityResult) {
    final var _this = fragment;

            if (activityResult.getResultCode() == Activity.RESULT_OK) {
              // A result with no Intent is dropped; non-OK results are ignored.
              if (activityResult.getData() == null) {
                return;
              }
              Bundle extras = activityResult.getData().getExtras();
              // Fails with NullPointerException when the Intent has no extras.
              Objects.requireNonNull(extras);
              Bitmap imageBitmap = (Bitmap) extras.get("data");
              // Set synchronously in the callback; a missing "data" extra gives null, leaving the
              // view with no image.
              _this.partyImage.setImageBitmap(imageBitmap);
            }

  }
}
