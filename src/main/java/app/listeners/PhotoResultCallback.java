/*
 * Takes an activity result for AlterFragment and, on success, puts the bitmap stored under the
 * "data" extra into its photo view.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.Objects;

public final class PhotoResultCallback implements androidx.activity.result.ActivityResultCallback {
	
	public final AlterFragment fragment;
	
	public PhotoResultCallback(AlterFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onActivityResult(Object obj) {
        AlterFragment alterProfileFragment = this.fragment;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        Objects.requireNonNull(alterProfileFragment);
        // The photo view changes only when the result is RESULT_OK and its data holds an Intent.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                // A returned Intent without extras throws NullPointerException here.
                Objects.requireNonNull(extras);
                // If the extras hold no "data" entry, the cast gives null and setImageBitmap(null)
                // clears the photo view.
                Bitmap bitmap = (Bitmap) extras.get("data");
                alterProfileFragment.photoView.setImageBitmap(bitmap);
            }
        }
    }
}
