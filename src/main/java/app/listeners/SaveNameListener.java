/*
 * Dialog button handler that copies a link and a display text from two fields into
 * CustomizePdfFragment and records the result in the fragment's webSet flag. An empty link shows
 * R.string.eo instead.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

public final class SaveNameListener implements  DialogInterface.OnClickListener {
    public final CustomizePdfFragment host;
    public final EditText linkField, valueField;

    public SaveNameListener(CustomizePdfFragment host, EditText editText1, EditText editText2) {
        this.host = host;
        linkField = editText1;
        valueField = editText2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // An empty link leaves webView unchanged and sets webSet to false.
        if (!linkField.getText().toString().isEmpty()) {

            // webView receives valueField's text, while the link goes to webLinkText.
            host.webView.setText(valueField.getText());
            // String.valueOf takes an immutable String copy of the Editable's current text, so
            // later edits in the field do not change webLinkText.
            host.webLinkText = String.valueOf(linkField.getText());
            host.webSet = true;
        } else {
            ViewStringHelper.showCustomizePdfToast(host, R.string.eo, Toast.LENGTH_SHORT);
            host.webSet = false;

        }
    }
}
