/*
 * Runnable that shows the create-stock fragment's save icon and plays the save animation from a
 * raw resource into it through Glide, tied to the fragment.
 */
package app.listeners;

import com.bumptech.glide.Glide;

import android.view.View;

import com.lorlaria.tallydose.R;

public final class SaveAnimationRunnable2 implements Runnable {
    public final CreateStockFragment fragment;

    public SaveAnimationRunnable2(CreateStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CreateStockFragment f = fragment;
        f.saveIcon.setVisibility(View.VISIBLE);
        Glide.with(f).load(R.raw.save).into(f.saveIcon);
    }
}
