package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.R;

/**
 * Task to show save animation
 * <code>PaymentFragment</code>
 */

public final class ShowSaveAnimationRunnable
        implements Runnable {
  // Fragment reference
  public final PaymentFragment fragment;
  
  /**
   * Initialize parameters
   *
   * @param param fragment
   */
  public ShowSaveAnimationRunnable(PaymentFragment param) {
    // Initialize params
    fragment = param;
  }
  
  @Override
  public final void run() {
    // Update UI
    fragment.saveImage.setVisibility(View.VISIBLE);
    // The view is made visible first, and then the raw save resource is bound into saveImage.
    com.bumptech.glide.Glide.with(fragment).load(
            R.raw.save).into(fragment.saveImage);
  }
}
