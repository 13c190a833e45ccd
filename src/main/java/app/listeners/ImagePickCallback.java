/*
 * Handles the result of an image-picking activity for AlterFragment: when the result is OK and
 * carries an Intent, the returned content Uri is loaded as a Bitmap through the content resolver
 * and shown in photoView. A cancelled result or missing Intent leaves the view as it was, and a
 * failed load shows a toast.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import java.io.IOException;
import java.util.Objects;

public final class ImagePickCallback
		implements androidx.activity.result.ActivityResultCallback {
	public final AlterFragment fragment;

	public ImagePickCallback(final AlterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onActivityResult(final Object o) {
		final AlterFragment alterFragment = Objects.requireNonNull(this.fragment);
		// The callback is declared without a type argument, so the result arrives as Object and
		// must be cast to ActivityResult.
		final androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) o;
		if (activityResult.getResultCode() == Activity.RESULT_OK) {
			final Intent data = activityResult.getData();
			if (data != null) {
				final Uri data2 = data.getData();
				try {
					final Bitmap bitmap = MediaStore.Images.Media.getBitmap(alterFragment.requireContext()
							.getContentResolver(), data2);
					alterFragment.photoView.setImageBitmap(bitmap);
				} catch (IOException ex) {
					Toast.makeText(alterFragment.requireContext(), R.string.eo, Toast.LENGTH_SHORT)
							.show();
				}
			}
		}
	}
}
