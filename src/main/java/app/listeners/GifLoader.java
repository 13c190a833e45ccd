/*
 * Runnable that uses Glide to load the raw resource sahre into the refer screen's main image view.
 */
package app.listeners;

import com.bumptech.glide.Glide;
import com.lorlaria.tallydose.R;

public final class GifLoader implements Runnable {
    public final ReferFragment owner;

    public GifLoader(ReferFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Glide.with(owner.requireContext()).load(R.raw.sahre).into(owner.mainImage);
    }
}
