/*
 * Receives the gallery result for Business_book and shows the picked image. The activity's
 * photoType chooses the target: "dp" fills the profile image, and any other value fills the cover
 * photo.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

import java.io.IOException;

public final class BusinessImageResultCallback implements ActivityResultCallback {
    public final Business_book activity;

    public BusinessImageResultCallback(Business_book activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The callback is registered without a type parameter, so the result arrives as Object and
        // is cast here.
        ActivityResult activityResult = (ActivityResult) result;
        int resultCode = activityResult.getResultCode();

        // Results other than RESULT_OK, or an OK result with no Intent, leave the activity
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                // The URI is stored before decoding, so it stays set even when decoding fails.
                activity.imageUri = data.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), activity.imageUri);
                    if (activity.photoType.equals("dp")) {
                        activity.profileImage.setImageBitmap(bitmap);
                        activity.profileText.setVisibility(View.GONE);
                    } else {
                        activity.coverPhoto.setImageBitmap(bitmap);
                        activity.coverText.setVisibility(View.GONE);
                    }
                    // Resetting photoType means the next pick must set it again; on IOException
                    // this line is skipped and photoType keeps its value.
                    activity.photoType = null;
                } catch (IOException e) {
                    Toast.makeText(activity, R.string.eo, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
