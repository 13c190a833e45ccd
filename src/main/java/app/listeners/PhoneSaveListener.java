/*
 * Save button of the phone dialog in the PDF customization screen. Input of five or more
 * characters is copied to phoneView and phoneSet becomes true; shorter input shows a toast through
 * ViewStringHelper and sets phoneSet to false.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

import java.util.Objects;

public final class PhoneSaveListener implements DialogInterface.OnClickListener {
    public final CustomizePdfFragment owner;
    /**
     * The dialog's text field whose contents are checked and copied.
     */
    public final EditText phoneInput;

    public PhoneSaveListener(CustomizePdfFragment owner, EditText phoneInput) {
        this.owner = owner;
        this.phoneInput = phoneInput;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final CustomizePdfFragment o = owner;
        EditText input = phoneInput;

        // Throws NullPointerException when no owner was given, before the input is read.
        Objects.requireNonNull(o);
        // The length check already excludes empty input; at least 5 characters are needed, so
        // "1234" is rejected.
        if (!input.getText().toString().isEmpty() && input.getText().length() >= 5) {
            // The field's current text is passed straight to setText; phoneView is left as it was
            // when the input is rejected.
            o.phoneView.setText(input.getText());
            // phoneSet tracks only the latest entry, so a rejected entry resets it to false.
            o.phoneSet = true;
        }
        else {
            // The toast goes through ViewStringHelper.showCustomizePdfToast with the owner
            // fragment.
            ViewStringHelper.showCustomizePdfToast(o, R.string.eo, Toast.LENGTH_SHORT);
            o.phoneSet = false;
        }
    }
}
