/*
 * Shows the save icon of the bound AlterStockFragment and plays the raw save resource in it
 * through Glide, whose request follows the fragment's lifecycle.
 */
package app.listeners;

import com.bumptech.glide.Glide;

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
        alterStockFragment.saveIcon.setVisibility(View.VISIBLE);
        Glide.with(alterStockFragment).load(R.raw.save).into(alterStockFragment.saveIcon);
    }
}
