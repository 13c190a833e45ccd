package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.Business_card;
import com.lorlaria.tallydose.R;

/**
 * Loads R.raw.save into the revealed savedImage and shows a "Saved" toast.
 */
public final class SaveCardRunnable implements Runnable {
    public final Business_card owner;

    @Override
    public final void run() {
        Business_card owner = this.owner;
        owner.savedImage.setVisibility(View.VISIBLE);
        e.b.a.b_2.g(owner).l(R.raw.save).v(owner.savedImage);
        Toast.makeText(owner, "Saved", Toast.LENGTH_SHORT).show();
    }

    public SaveCardRunnable(Business_card owner) {
        this.owner = owner;
    }
}
