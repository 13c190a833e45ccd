/*
 * Drops the owning RecordFragment's rewardedAd reference as soon as that ad is shown full screen,
 * so the fragment no longer holds a shown ad.
 */
package app.listeners;

public class AdDismissListener2 extends com.google.android.gms.ads.FullScreenContentCallback {

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.rewardedAd = null;
    }

    public final RecordFragment owner;

    public AdDismissListener2(RecordFragment owner) {
        this.owner = owner;
    }
}
