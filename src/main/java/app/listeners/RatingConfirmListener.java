/*
 * Rating prompt action that opens this app's store listing.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's store page from the rating prompt, falling back to the web page when no store
 * app handles the market link.
 */
public final class RatingConfirmListener implements DialogInterface.OnClickListener {
    public final PartyListFragment fragment;

    public RatingConfirmListener(PartyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uses the running app's package name, so the listing follows the installed build.
        String pkg = fragment.requireContext().getPackageName();
        try {
            // The market scheme needs an installed store app.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            // The web listing is tried only when no app handles the market link.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }
}
