/*
 * Shows a saved animation and a toast on a business card screen.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.Business_card;
import com.lorlaria.tallydose.R;

/**
 * Loads R.raw.save into the revealed saveImageView and shows a "Saved" toast.
 */
public final class SaveCardRunnable implements Runnable {
    public final Business_card owner;

    @Override
    public final void run() {
        Business_card owner = this.owner;
        // The view is made visible first so the image appears as soon as Glide finishes loading.
        owner.saveImageView.setVisibility(View.VISIBLE);
        // Glide.with(owner) ties this load to the owner's lifecycle.
        com.bumptech.glide.Glide.with(owner).load(R.raw.save).into(owner.saveImageView);
        Toast.makeText(owner, "Saved", Toast.LENGTH_SHORT).show();
    }

    public SaveCardRunnable(Business_card owner) {
        this.owner = owner;
    }
}
