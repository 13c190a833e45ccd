/*
 * On each tap, swaps which of two views is shown, the plain image or the crop view, and also reads
 * Start's static interstitial ad reference.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.canhub.cropper.CropImageView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lorlaria.tallydose.Start;

public final class VisibilityToggleListener implements View.OnClickListener {
    public final ImageView imageView;
    public final CropImageView cropView;

    public VisibilityToggleListener(ImageView imageView, CropImageView cropView) {
        this.imageView = imageView;
        this.cropView = cropView;
    }

    @Override
    public void onClick(View v) {
        ImageView imageView = this.imageView;
        // The crop view is held as a FrameLayout here because only its visibility changes.
        FrameLayout cropView = this.cropView;
        InterstitialAd ad = Start.interstitialAd;

        // GONE removes the hidden view from layout, so only one of the two views takes space at a
        // time.
        if (imageView.getVisibility() == View.VISIBLE) {
            imageView.setVisibility(View.GONE);
            cropView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            cropView.setVisibility(View.GONE);
        }
    }
}
