/*
 * Handles a dialog button by opening the system's application details settings screen for this
 * app's own package, started from the RecordFragment passed in at construction.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

public final class AppSettingsListener2 implements DialogInterface.OnClickListener {
    public final RecordFragment fragment;

    @Override
    public final void onClick(DialogInterface v, int which) {
        androidx.fragment.app.Fragment fragment2 = this.fragment;
        Objects.requireNonNull(fragment2);
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The settings screen is picked by a package: URI built from the app's own package name.
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        Uri fromParts = Uri.fromParts("package", fragment2.requireContext().getPackageName(), null);
        intent.setData(fromParts);
        fragment2.startActivity(intent);

    }

    public AppSettingsListener2(RecordFragment fragment) {
        this.fragment = fragment;
    }
}
