/*
 * Click handler that calls openImageSource on the AlterFragment it was built with.
 */
package app.listeners;

import android.view.View;

public final class CameraClickListener implements View.OnClickListener {
    public final AlterFragment target;

    public CameraClickListener(AlterFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Passes the fixed argument "102" as it stands.
        target.openImageSource("102");
    }
}
