/*
 * Handles a pick from the payment fragment's name dropdown. It records the picked text and marks
 * it valid when it exactly matches one of the fragment's known names. Otherwise it splits the text
 * into a name part and a trailing digit part, puts the trimmed name in the field and asks whether
 * to create it. A final pass, run only when the field is not focused, sets or clears the field's
 * error.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

public final class PaymentNameItemListener implements AdapterView.OnItemClickListener {
     public final PaymentFragment fragment;

    public PaymentNameItemListener(PaymentFragment fragment) { this.fragment = fragment; }

    /**
     * validName is reset at the start, so a true value from an earlier pick does not remain.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long selectedId) {
         PaymentFragment fragment = this.fragment;
        fragment.selectedName = (String) adapterView.getItemAtPosition(i);
        fragment.validName = false;
        if (fragment.names != null) {
             String[] knownNames = fragment.names;
             for (String item : knownNames) {
                if (fragment.selectedName.equals(item)) {
                    fragment.validName = true;
                    break;
                }
            }
        }
        if (!fragment.validName) {
            // Split the entry where a run of non-digits is followed by a digit
            String[] splitNames = fragment.selectedName.split("(?<=\\D)(?=\\d)");
            fragment.itemName = splitNames[0];
            // Text with no such boundary yields one part, so the suffix becomes empty. For
            // example, "Ram12" gives "Ram" and "12", while "Ram" gives "Ram" and "". Only the
            // first two parts are kept.
            fragment.billSuffix = splitNames.length > 1 ? splitNames[1] : "";
            fragment.nameView.setText(splitNames[0].trim());
            fragment.showConfirmDialog();
        }
        if (!fragment.nameView.hasFocus() && fragment.nameView.getText() != null && fragment.names != null) {
             String[] knownNames = fragment.names;
             for (String value : knownNames) {
                if (fragment.selectedName != null) {
                    if (fragment.selectedName.equals(value)) {
                        fragment.validName = true;
                        break;
                    } else {
                        fragment.nameView.setError("Invalid Name");
                        fragment.validName = false;
                    }
                }
            }
            if (fragment.validName)
                fragment.nameView.setError(null);
        }
    }
}
