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
public final class ImagePickResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
{
    public final PartyCreateFragment activity; // Fragment reference

    @Override
    public final void onActivityResult(final androidx.activity.result.ActivityResult r)
    {
        final PartyCreateFragment fragment = this.activity; // Local reference
        // Proceeds only when r.getResultCode() is Activity.RESULT_OK and r.getData() is non-null. Any other result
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
