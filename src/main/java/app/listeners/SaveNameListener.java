package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

public final class SaveNameListener implements  DialogInterface.OnClickListener {
    public final CustomizePdfFragment host;
    public final EditText nameField, valueField;

    public SaveNameListener(CustomizePdfFragment host, EditText editText1, EditText editText2) {
        this.host = host;
        nameField = editText1;
        valueField = editText2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // An empty name leaves webView unchanged and sets webSet to false.
        if (!nameField.getText().toString().isEmpty()) {

            // webView receives valueField's text, while the name goes to webLinkText.
            host.webView.setText(valueField.getText());
            host.webLinkText = String.valueOf(nameField.getText());
            host.webSet = true;
        } else {
            ViewStringHelper.showCustomizePdfToast(host, R.string.eo, Toast.LENGTH_SHORT);
            host.webSet = false;

        }
    }
}
