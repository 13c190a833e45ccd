package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import java.util.Objects;

public final class PartyItemClickListener2 implements AdapterView.OnItemClickListener {

    public final RecordFragment fragment;

    public PartyItemClickListener2(RecordFragment partyFragment) {
        this.fragment = partyFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        RecordFragment partyFragment = this.fragment;
        Objects.requireNonNull(partyFragment);
        // Get the item from the adapter and set it as the mediaPath
        partyFragment.mediaPath = (String) adapterView.getItemAtPosition(position);
        // Check if the mediaPath matches any of the permissions
        String[] permissions = partyFragment.permissions;
        partyFragment.recording = false;
        // This loop only sets recording to true, so only a match on this click skips the split
        // below.
        if (permissions != null) {
            // Set partyFragment.recording to true if the mediaPath matches any of the permissions
            for (String data : permissions) {
                if (partyFragment.mediaPath.equals(data)) {
                    partyFragment.recording = true;
                    break;
                }
            }
        }
        // If the partyFragment is not recording
        if (!partyFragment.recording) {
            // Split the mediaPath string where non-digit characters are followed by a digit
            String[] split = partyFragment.mediaPath.split("(?<=\\D)(?=\\d)");
            // Splits at each non-digit to digit boundary. A name with no such boundary yields one
            // element, and the phone number is then left empty.
            partyFragment.partyName = split[0];
            // Only the second piece is kept: "A12B3" splits into "A", "12B" and "3", and "3" is
            // dropped.
            partyFragment.selectedType = split.length > 1 ? split[1] : "";
            // Set the text of the partyNameInput EditText field to the trimmed first item of the array
            partyFragment.partyNameInput.setText(split[0].trim());
            // Show the createDialog
            partyFragment.showCreateDialog();
        }
        // If the partyNameInput EditText field does not have focus and its text is not null
        if (!partyFragment.partyNameInput.hasFocus() && partyFragment.partyNameInput.getText() != null) {
            // If the partyFragment permissions array is not null
            if (partyFragment.permissions != null) {
                // Loop through the partyFragment permissions array
                for (String data : partyFragment.permissions) {
                    // If the partyFragment mediaPath matches the current permission item
                    if (partyFragment.mediaPath != null) {
                        // Each non-matching entry before a match sets the error. A later match
                        // sets recording back to true, and the error is cleared below.
                        if (partyFragment.mediaPath.equals(data)) {
                            // Set the partyFragment recording to true
                            partyFragment.recording = true;
                            break;
                        } else {
                            // Set the error text of the partyNameInput EditText field to "Invalid Name" and set the
                            // partyFragment recording to false
                            partyFragment.partyNameInput.setError("Invalid Name");
                            partyFragment.recording = false;
                        }
                    }
                }
                // If the partyFragment is recording
                if (partyFragment.recording) {
                    // Set the error text of the partyNameInput EditText field to null
                    partyFragment.partyNameInput.setError(null);
                }
            }
        }
    }
}
