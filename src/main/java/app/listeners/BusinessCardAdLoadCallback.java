package app.listeners;

import com.lorlaria.tallydose.Business_card;

public class BusinessCardAdLoadCallback extends e.g.b.b.a.w.b_2 {
    public final Business_card card;

    public BusinessCardAdLoadCallback(Business_card card) {
        this.card = card;
    }

    @Override
    public void b(Object loadedAd) {
        // The ad is kept in a static field shared by all instances; the dismiss callback sets it
        // back to null.
        Business_card.interstitialAd = (e.g.b.b.a.w.a) loadedAd;
        Business_card host = card;

        e.g.b.b.a.w.a ad = Business_card.interstitialAd;
        // A null ad gets no callback.
        if (ad != null) {
            ad.b(new BusinessCardAdDismissCallback(host));
        }
    }
}
