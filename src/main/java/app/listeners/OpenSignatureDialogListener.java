/*
 * Click handler that opens the signature dialog of the PDF customization screen.
 */
package app.listeners;

import android.view.View;

/**
 * Click handler that only delegates to CustomizePdfFragment.showSignatureDialog().
 */
public final class OpenSignatureDialogListener implements View.OnClickListener {
    public final CustomizePdfFragment owner;

    @Override
    public final void onClick(View view) {
        owner.showSignatureDialog();
    }

    public OpenSignatureDialogListener(CustomizePdfFragment owner) {
        this.owner = owner;
    }
}
