/*
 * List item handler that splits the picked entry at a letter-to-digit boundary and fills
 * PartyCreateFragment's nameInput and phoneInput from the pieces.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

public final class ContactPickListener implements AdapterView.OnItemClickListener {

    public final PartyCreateFragment fragment;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The cast below requires the adapter to hold String items.
        PartyCreateFragment fragment = this.fragment;
        // split where letters end and digits begin
        String[] splitStr = ((String) adapterView.getItemAtPosition(position)).split("(?<=\\D)(?=\\d)");
        // The entry must contain a letter followed by a digit, or index 1 is missing. For example,
        // "Shop42" splits into "Shop" and "42".
        fragment.nameInput.setText(String.valueOf(splitStr[0]).trim());
        // Only the second piece is used, and it is not trimmed: "Ann 12 Main 34" gives "12 Main "
        // as the phone. An entry with no digits leaves phoneInput's previous text.
        if (splitStr.length > 1) fragment.phoneInput.setText(String.valueOf(splitStr[1]));
    }

    public ContactPickListener(PartyCreateFragment fragment) {
        this.fragment = fragment;
    }
}
