/*
 * Takes an activity result for Business_card. On RESULT_OK with data, the bitmap in the "data"
 * extra is stored as previewBitmap. It is then shown in the template image chosen by cardType and
 * in the photo view.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lorlaria.tallydose.Business_card;

import java.util.Objects;

public final class ImageResultCallback implements ActivityResultCallback {
    public final Business_card activity;

    public ImageResultCallback(Business_card activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult res = (ActivityResult) result;
        if (res.getResultCode() == Activity.RESULT_OK) {
            Intent data = res.getData();
            if (data != null) {
                Bundle extras = data.getExtras();
                // A result that has data but no extras fails here with a NullPointerException
                // before any view changes.
                Objects.requireNonNull(extras);
                activity.previewBitmap = (Bitmap) extras.get("data");
                ImageView[] templateImages = {activity.profileImage1, activity.profileImage2, activity.profileImage3, activity.profileImage4, activity.profileImage5};
                // cardType is a 1-based number in text: "3" selects index 2, profileImage3. Only
                // "1" to "5" map to an image in this array.
                templateImages[Integer.parseInt(activity.cardType) - 1].setImageBitmap(activity.previewBitmap);
                activity.photoImage.setImageBitmap(activity.previewBitmap);
            }
        }
    }
}
