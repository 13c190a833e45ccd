/*
 * Swaps which of two views is shown. Each click hides the visible one and shows the other, so
 * after a click exactly one of the plain image and the cropper is visible.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.canhub.cropper.CropImageView;

public final class ImageCropToggleListener implements View.OnClickListener {
    public final ImageView imageView;
    public final CropImageView cropView;

    public ImageCropToggleListener(ImageView imageView, CropImageView cropView) {
        this.imageView = imageView;
        this.cropView = cropView;
    }

    @Override
    public final void onClick(View view) {
         ImageView imageView = this.imageView;
         // This is the same cropper object, held as a FrameLayout because only visibility is
         // changed here.
         FrameLayout cropView = this.cropView;
        // Any image-view state other than VISIBLE, including INVISIBLE, counts as hidden, so the
        // image view is shown again.
        if (imageView.getVisibility() == View.VISIBLE) {
            imageView.setVisibility(View.GONE);
            cropView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            cropView.setVisibility(View.GONE);
        }
    }
}
