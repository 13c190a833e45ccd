/*
 * Opens the system's app details screen for this app when the dialog button is pressed, using the
 * owning fragment for context and to start it.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.Objects;

public final class AppSettingsListener implements DialogInterface.OnClickListener {
    public final androidx.fragment.app.Fragment owner;

    public AppSettingsListener(androidx.fragment.app.Fragment owner) {
        this.owner = owner;
    }

    /**
     * Opens this app's details page in the system settings
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        androidx.fragment.app.Fragment o = owner;
        Objects.requireNonNull(o);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI built from this app's package name picks which app the screen shows;
        // requireContext throws if the fragment is detached.
        Uri uri = Uri.fromParts("package", o.requireContext().getPackageName(), null);
        intent.setData(uri);
        o.startActivity(intent);
    }
}
