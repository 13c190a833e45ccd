package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import java.io.IOException;
import java.util.Objects;

/**
 * Loads the picked image into the fragment's photoView.
 */
public final class ImagePickCallback
		implements d.a.e.b_2 {
	public final AlterFragment fragment;

	public ImagePickCallback(final AlterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a(final Object o) {
		final AlterFragment alterFragment = Objects.requireNonNull(this.fragment);
		final d.a.e.a activityResult = (d.a.e.a) o;
		// Only -1 with non-null data loads an image; any other result leaves the photo unchanged.
		if (activityResult.p == -1) {
			final Intent data = activityResult.q;
			if (data != null) {
				final Uri data2 = data.getData();
				try {
					final Bitmap bitmap = MediaStore.Images.Media.getBitmap(alterFragment.I0()
							.getContentResolver(), data2);
					alterFragment.photoView.setImageBitmap(bitmap);
				} catch (IOException ex) {
					Toast.makeText(alterFragment.I0(), R.string.eo, Toast.LENGTH_SHORT)
							.show();
				}
			}
		}
	}
}
