/*
 * OK handler for a link dialog. When both the URL and the subject fields have text, it opens the
 * URL with an ACTION_VIEW intent. Otherwise it toasts an invalid-link message and clears
 * host.webSet.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import app.util.ViewStringHelper;
import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class LinkOpenClickListener implements DialogInterface.OnClickListener {
    public final CustomizePdfFragment host;
    public final EditText urlField;
    public final EditText subjectField;

    public LinkOpenClickListener(CustomizePdfFragment host, EditText urlField, EditText subjectField) {
        this.host = host;
        this.urlField = urlField;
        this.subjectField = subjectField;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CustomizePdfFragment host = this.host;
        EditText urlField = this.urlField;
        EditText subjectField = this.subjectField;
        Uri uri;
        Intent intent;

        Objects.requireNonNull(host);
        dialog.cancel();

        // Either field being empty counts as an invalid link.
        if (urlField.getText().toString().isEmpty() || ViewStringHelper.isEditTextEmpty(subjectField)) {
            ViewStringHelper.showCustomizePdfToast(host, R.string.ivlink, 0);
            host.webSet = false;
            dialog.cancel();
        } else {
            // Uri.parse accepts almost any string, so a bad link usually fails at startActivity,
            // for example when no app handles it, and ends up in the catch.
            try {
                uri = Uri.parse(urlField.getText().toString());
                intent = new Intent("android.intent.action.VIEW", uri);
                host.requireContext().startActivity(intent);
            } catch (Exception e) {
                // Here webSet is left as it was, unlike the empty-field case.
                ViewStringHelper.showCustomizePdfToast(host, R.string.ivlink, 0);
            }
        }
    }
}
