/*
 * Dialog button handler that copies a phone number from its EditText into Business_book's
 * phoneText when the number is long enough; otherwise it shows a toast and clears hasPhone.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

/**
 * Accepts the typed phone number only if it has at least five characters. hasPhone records the
 * outcome on the owner.
 */
public final class BusinessPhoneSaveListener implements DialogInterface.OnClickListener {
    public final Business_book owner;
    public final EditText phoneNumberInput;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is never read, so every button gives the same result.
        Business_book owner = this.owner;
        EditText phoneNumberInput = this.phoneNumberInput;
        // The length check alone already rejects empty text; e.g. "Shop" (4) fails.
        if (!phoneNumberInput.getText().toString().isEmpty() && phoneNumberInput.getText().length() >= 5) {
            // Only the length is checked, so any five characters, e.g. "12345" or "abcde", are
            // accepted.
            owner.phoneText.setText(phoneNumberInput.getText());
            owner.hasPhone = true;
        } else {
            // The toast uses the owner activity as its context.
            Toast.makeText(owner, R.string.eo, Toast.LENGTH_SHORT).show();
            owner.hasPhone = false;
        }
    }

    public BusinessPhoneSaveListener(Business_book owner, EditText phoneNumberEdit) {
        this.owner = owner;
        this.phoneNumberInput = phoneNumberEdit;
    }
}
