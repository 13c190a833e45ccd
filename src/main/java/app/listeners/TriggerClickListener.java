/*
 * Handles a click by opening the host CustomizePdfFragment's photo choice dialog; all behaviour
 * lives in showPhotoChoiceDialog.
 */
package app.listeners;

import android.view.View;

public final class TriggerClickListener implements View.OnClickListener {
    public final CustomizePdfFragment host;

    public TriggerClickListener(CustomizePdfFragment host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.host.showPhotoChoiceDialog();
    }
}
