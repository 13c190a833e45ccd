/*
 * Dialog button listener that opens the system app details screen for this app, so the user can
 * change its settings there.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final BillFragment fragment;

    public AppSettingsClickListener(BillFragment billFragment) {
        this.fragment = billFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI is built from the fragment's own context, so the settings screen shows
        // this app; requireContext throws if the fragment is not attached.
        intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        fragment.startActivity(intent);
    }
}
