package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.R;

public final class LoadingAnimator implements Runnable {
    public final AlterStockFragment host;

    public LoadingAnimator(AlterStockFragment alterStockFragment) {
        this.host = alterStockFragment;
    }

    @Override
    public final void run() {
        AlterStockFragment alterStockFragment = this.host;
        // Shows the loader first, then loads the raw save resource into that same view.
        alterStockFragment.loader.setVisibility(View.VISIBLE);
        e.b.a.b_2.f(alterStockFragment).l(R.raw.save).v(alterStockFragment.loader);
    }
}
