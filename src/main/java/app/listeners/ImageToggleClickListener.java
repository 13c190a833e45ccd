/*
 * Click handler that swaps which of two views is shown: a plain image view or a crop view. Each
 * click flips both visibilities, so exactly one of them is visible afterwards.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.canhub.cropper.CropImageView;

public final class ImageToggleClickListener implements View.OnClickListener {

    public final ImageView imageView;
    
    public final CropImageView cropView;

    @Override
    public final void onClick(View view) {

        ImageView imageView = this.imageView;
        CropImageView cropView = this.cropView;

        // Only VISIBLE counts as shown. An INVISIBLE or GONE image view leads to the image view
        // being shown and the crop view hidden.
        if(imageView.getVisibility() == View.VISIBLE)
        {
            imageView.setVisibility(View.GONE);
            cropView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            cropView.setVisibility(View.GONE);
        }
    }

    public ImageToggleClickListener(ImageView imageView, CropImageView cropView) {
        this.imageView = imageView;
        this.cropView = cropView;
    }
}
