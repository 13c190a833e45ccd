package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.lorlaria.tallydose.Business_card;

import java.util.Objects;

public final class ImageResultCallback implements d.a.e.b_2 {
    public final Business_card activity;

    public ImageResultCallback(Business_card activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object result) {
        // Only an OK result with an intent stores the bitmap. Other results leave previewBitmap
        // unchanged.
        d.a.e.a res = (d.a.e.a) result;
        if (res.p == Activity.RESULT_OK) {
            Intent data = res.q;
            if (data != null) {
                Bundle extras = data.getExtras();
                // An OK result whose intent has no extras throws NullPointerException here instead
                // of storing null.
                Objects.requireNonNull(extras);
                activity.previewBitmap = (Bitmap) extras.get("data");
            }
        }
    }
}
