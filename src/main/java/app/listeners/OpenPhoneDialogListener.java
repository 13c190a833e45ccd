/*
 * Click handler that opens the phone number dialog of the PDF customization screen.
 */
package app.listeners;

import android.view.View;

/**
 * Click handler that only forwards to the host fragment's showPhoneDialog().
 */
public final class OpenPhoneDialogListener implements View.OnClickListener {
    public final CustomizePdfFragment host;

    @Override
    public final void onClick(View view) {
        this.host.showPhoneDialog();
    }

    /**
     * The fragment given here is the one whose dialog opens.
     */
    public OpenPhoneDialogListener(CustomizePdfFragment actionActivity) {
        this.host = actionActivity;
    }
}
