package app.listeners;

import android.view.View;

/**
 * Ad callbacks for AlterStockFragment. a resets the screen to the panel with an empty search; b
 * drops the static interstitial ad.
 */
public class FragmentAdListener extends e.g.b.b.a.j_2 {

    public final AlterStockFragment owner;

    public FragmentAdListener(AlterStockFragment alterStockFragment) {
        this.owner = alterStockFragment;
    }

    @Override
    public void a() {
        this.owner.formLayout.setVisibility(View.GONE);
        this.owner.panel.setVisibility(View.VISIBLE);
        this.owner.stockSearch.setText((CharSequence) null);
    }

    @Override
    public void b() {
        // The field is static, so clearing it affects every AlterStockFragment instance.
        AlterStockFragment.interstitialAd = null;
    }
}
