/*
 * Clears and hides BillFragment's save icon, then shows the interstitial ad held in BillFragment's
 * static field when one is present.
 */
package app.listeners;

import android.view.View;

public final class ImageClearRunnable implements Runnable {
	
	public final BillFragment fragment;
	
	public ImageClearRunnable(BillFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void run() {
		fragment.saveIcon.setImageURI(null);
		fragment.saveIcon.setVisibility(View.GONE);
		// When the static field is null, no ad is shown.
		com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = BillFragment.interstitialAd;
		if (interstitialAd != null) {
			interstitialAd.show(fragment.requireActivity());
		}
	}
}
