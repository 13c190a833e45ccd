package app.listeners;

import com.lorlaria.tallydose.Business_card;

public class BusinessCardAdDismissCallback extends e.g.b.b.a.j_2 {

    /**
     * The card is not kept; this callback only touches the static ad field.
     */
    public BusinessCardAdDismissCallback(Business_card ignored) {
    }

    @Override
    public void b() {
        Business_card.interstitialAd = null;
    }

}
