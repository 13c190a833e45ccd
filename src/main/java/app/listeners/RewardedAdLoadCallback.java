package app.listeners;

public class RewardedAdLoadCallback extends e.g.b.b.a.w.b_2 {

    public final PartyCreateFragment holder;

    public RewardedAdLoadCallback(PartyCreateFragment holder){
        this.holder = holder;
    }

    /**
     * A failed load is ignored, so the static ad keeps its previous value.
     */
    @Override
    public void a(e.g.b.b.a.k_2 error) {

    }

    @Override
    public void b(Object o) {
        e.g.b.b.a.w.a rewardedInterstitialAd = (e.g.b.b.a.w.a) o;
        // Any other object type throws ClassCastException above. Stored statically, so it is
        // shared by every PartyCreateFragment.
        PartyCreateFragment.interstitialAd = rewardedInterstitialAd;
        e.g.b.b.a.w.a loadedAd = PartyCreateFragment.interstitialAd;
        if (loadedAd != null) {
            loadedAd.b(new PartyAdContentCallback(holder));
        }
    }
}
