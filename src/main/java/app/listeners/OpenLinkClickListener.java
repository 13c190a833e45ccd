/*
 * Closes the dialog first. When hasLink is set, it tries to open the text of the activity's
 * webText field as a link with ACTION_VIEW; otherwise it shows the invalid-link toast.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class OpenLinkClickListener implements DialogInterface.OnClickListener {
    public final Business_book activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        Business_book activity = this.activity;
        Objects.requireNonNull(activity);
        dialogInterface.cancel();
        if (activity.hasLink) {
            // Uri.parse does not validate the text, so a bad link usually fails at startActivity,
            // for example with ActivityNotFoundException when no app can handle it; any such
            // exception shows the same toast.
            try {
                Uri address = Uri.parse(activity.webText.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, address);
                activity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(activity, R.string.ivlink, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, R.string.ivlink, Toast.LENGTH_SHORT).show();
            dialogInterface.cancel();
        }
    }

    public OpenLinkClickListener(Business_book activity) {
        this.activity = activity;
    }
}
