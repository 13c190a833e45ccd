/*
 * Copies three dialog inputs into the host fragment's bank name, account and ifcView fields. It
 * sets the host's bankSet flag to record whether all three were filled.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

import java.util.Objects;

public final class SaveFieldsListener2 implements DialogInterface.OnClickListener {
    public final CustomizePdfFragment host;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;

    public SaveFieldsListener2(CustomizePdfFragment host, EditText firstInput, EditText secondInput, EditText thirdInput) {
        this.host = host;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        CustomizePdfFragment fragment = this.host;
        EditText first = this.firstInput;
        EditText second = this.secondInput;
        EditText third = this.thirdInput;
        Objects.requireNonNull(fragment);
        // All three inputs must be non-empty; the first is tested on its raw text and the others
        // through the helper. With any one blank, the views keep their old text, an eo toast
        // appears and bankSet becomes false.
        if (!first.getText().toString().isEmpty() && !ViewStringHelper.isEditTextEmpty(second) && !ViewStringHelper.isEditTextEmpty(third)) {
            fragment.bankNameView.setText(first.getText());
            fragment.accountView.setText(second.getText());
            fragment.ifcView.setText(third.getText());
            fragment.bankSet = true;
        } else {
            ViewStringHelper.showFragmentToast(fragment, R.string.eo, 0);
            fragment.bankSet = false;
        }
    }
}
