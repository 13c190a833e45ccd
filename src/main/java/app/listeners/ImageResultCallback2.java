package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.Objects;

public final class ImageResultCallback2 implements d.a.e.b_2 {
  public final PartyCreateFragment fragment;

  public ImageResultCallback2(PartyCreateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(Object obj) {
    final var _this = fragment;

       d.a.e.a activityResult = (d.a.e.a) obj;
            // Only a successful result carrying an intent sets the image; cancelled or empty
            // results are ignored.
            if (activityResult.p == Activity.RESULT_OK) {
              if (activityResult.q == null) {
                return;
              }
              Bundle extras = activityResult.q.getExtras();
              // Missing extras throw NullPointerException here.
              Objects.requireNonNull(extras);
              Bitmap imageBitmap = (Bitmap) extras.get("data");
              _this.partyImage.setImageBitmap(imageBitmap);
            }

  }
}
