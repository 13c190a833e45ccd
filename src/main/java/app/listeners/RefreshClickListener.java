package app.listeners;

import android.view.View;

/**
 * Click handler that only delegates to CustomizePdfFragment.showSignatureDialog().
 */
public final class RefreshClickListener implements View.OnClickListener {
    public final CustomizePdfFragment owner;

    @Override
    public final void onClick(View view) {
        owner.showSignatureDialog();
    }

    public RefreshClickListener(CustomizePdfFragment owner) {
        this.owner = owner;
    }
}
