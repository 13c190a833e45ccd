/*
 * Interstitial ad load callback for the Editing screen: a loaded ad is stored on the screen and
 * given an AdDismissCallback for its full-screen events.
 */
package app.listeners;

import com.lorlaria.tallydose.Editing;

public class EditingAdCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
   public final Editing editing;

  public EditingAdCallback(Editing editing) {
    this.editing = editing;
  }

  @Override
  public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
    // Load failures are ignored.
  }

  @Override
   public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
    // Assigned before the null check, so a null ad clears any ad stored earlier.
    editing.interstitialAd = ad;
    if (ad != null) {
      ad.setFullScreenContentCallback(new AdDismissCallback(editing));
    }

  }
}
