package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import java.io.IOException;

// Callback when image picked
public final class ImagePickResultCallback implements androidx.activity.result.ActivityResultCallback
{
    public final PartyCreateFragment activity; // Fragment reference

    @Override
    public final void onActivityResult(final Object result)
    {
        final PartyCreateFragment fragment = this.activity; // Local reference
        final androidx.activity.result.ActivityResult r = (androidx.activity.result.ActivityResult) result; // Cast result
        // Proceeds only when r.p equals Activity.RESULT_OK and r.q is non-null. Any other result
        // is ignored.
        if (r.getResultCode() == Activity.RESULT_OK)
        {
            Intent data = r.getData(); // Get intent data
            if (data != null)
            {
                Uri imageUri = data.getData(); // Get image URI
                try
                {
                    // Get bitmap of the selected image and set to view
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(fragment.requireContext().getContentResolver(), imageUri);
                    fragment.partyImage.setImageBitmap(bitmap);

                }
                catch (IOException e)
                {
                    Toast.makeText(fragment.requireContext(), R.string.eo, Toast.LENGTH_SHORT).show(); // Show error
                }
            }
        }

    }

    public ImagePickResultCallback(final PartyCreateFragment activity)
    {
        this.activity = activity;
    }
}
