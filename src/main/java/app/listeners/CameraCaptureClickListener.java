package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import java.util.Objects;

/**
 * Starts camera capture through cameraLauncher and then closes the chooser dialog. The
 * photo arrives in that launcher's callback.
 */
public final class CameraCaptureClickListener implements View.OnClickListener {
    public final CustomizePdfFragment host;
    public final AlertDialog dialog;

    public CameraCaptureClickListener(CustomizePdfFragment host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CustomizePdfFragment host = this.host;
        AlertDialog dialog = this.dialog;
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");

        Objects.requireNonNull(host);
        host.cameraLauncher.launch(cameraIntent, null);
        dialog.cancel();
    }
}
