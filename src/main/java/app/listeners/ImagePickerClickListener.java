/*
 * Opens the system content picker for any image type through host.imagePickerLauncher, then closes
 * the chooser dialog. The chosen image arrives in that launcher's callback.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import java.util.Objects;

public final class ImagePickerClickListener implements View.OnClickListener {
    public final CustomizePdfFragment host;
    public final AlertDialog dialog;

    public ImagePickerClickListener(CustomizePdfFragment host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CustomizePdfFragment host = this.host;
        AlertDialog dialog = this.dialog;
        Intent intent = new Intent();

        Objects.requireNonNull(host);
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        host.imagePickerLauncher.launch(intent, null);
        // Cancelled after launch, so the dialog closes whether or not an image is picked.
        dialog.cancel();
    }
}
