package app.listeners;

import android.view.View;

public final class ImageClearRunnable implements Runnable {
	
	public final BillFormFragment fragment;
	
	public ImageClearRunnable(BillFormFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void run() {
		// The image is cleared before the view is hidden.
		fragment.saveIcon.setImageURI(null);
		fragment.saveIcon.setVisibility(View.GONE);
		// Static field shared across instances, skipped while it is null.
		e.g.b.b.a.w.a interstitialAd = BillFormFragment.interstitialAd;
		if (interstitialAd != null) {
			interstitialAd.d(fragment.H0());
		}
	}
}
