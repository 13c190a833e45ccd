package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.canhub.cropper.CropImageView;

// Toggles between the image view and the crop view
public final class ToggleViewClickListener implements View.OnClickListener
{
    public final ImageView imageView;     // Reference to the ImageView
    public final CropImageView cropView; // Reference to the CropImageView

    @Override
    public final void onClick(final View view)
    {
        ImageView image = this.imageView;     // Access the ImageView
        CropImageView crop = this.cropView; // Access the CropImageView

        // Toggle visibility based on whether ImageView is visible or not
        if (image.getVisibility() == View.VISIBLE)
        {
            // Exactly one of the two views stays visible. Any state other than VISIBLE, including
            // INVISIBLE, counts as hidden, so the click shows the image view.
            image.setVisibility(View.GONE);   // Hide the ImageView
            crop.setVisibility(View.VISIBLE); // Show the CropImageView
        }
        else
        {
            image.setVisibility(View.VISIBLE); // Show the ImageView
            crop.setVisibility(View.GONE);   // Hide the CropImageView
        }
    }

    // Constructor to initialize ImageView and CropImageView references
    public ToggleViewClickListener(ImageView imageView, CropImageView cropView)
    {
        // Both views must be non-null because onClick reads and sets their visibility.
        this.imageView = imageView;
        this.cropView = cropView;
    }
}
