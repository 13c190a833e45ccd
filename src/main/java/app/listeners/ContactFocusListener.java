/*
 * Offers contact suggestions for the party name field of PartyCreateFragment. With READ_CONTACTS
 * granted, every phone row is read into a "name\nnumber" string, and these strings become the
 * field's autocomplete adapter. Without the permission, a dialog offers to open settings through
 * AppSettingsListener. In both cases the dropdown is then shown, and ContactPickListener handles
 * the chosen entry.
 */
package app.listeners;

import android.Manifest;
import android.app.Dialog;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

import java.util.ArrayList;
import java.util.HashMap;

public final class ContactFocusListener implements View.OnFocusChangeListener {
	
	public final PartyCreateFragment fragment;
	
	public ContactFocusListener(PartyCreateFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onFocusChange(View view, boolean hasFocus) {
        PartyCreateFragment createFragment = this.fragment;
        // Tests nameInput's own focus rather than the hasFocus argument, so nothing happens unless
        // the name field holds focus at this moment.
        if (createFragment.nameInput.hasFocus()) {

            // Check if READ CONTACTS permission is granted
            boolean hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(createFragment.requireContext(), Manifest.permission.READ_CONTACTS) == android.content.pm.PackageManager.PERMISSION_GRANTED;
            if (hasPermission) {
                // No projection or selection is given, so every phone number row comes back: a
                // contact with two numbers yields two entries.
                Cursor query = createFragment.requireContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
                ArrayList<String> arrayList = new ArrayList<>();
                // Iterate through all contacts and add their name and number to the list
                while (query.moveToNext()) {
                    String name = query.getString(query.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String number = query.getString(query.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String contactInfo = name + "\n" + number;
                    arrayList.add(contactInfo);
                }
                query.close();

                // Create an adapter to show the contacts in the AutoCompleteTextView
                HashMap<String, Integer> contactsMap = new HashMap<>();
                // The map is keyed by the "name\nnumber" strings, so identical pairs collapse to
                // one suggestion, and suggestions follow the HashMap's key order rather than the
                // cursor order. The adapter is rebuilt on each pass, and the one set on the last
                // pass holds every distinct entry.
                for (int i = 0; i < arrayList.size(); i++) {
                    String contactInfo = arrayList.get(i);
                    contactsMap.put(contactInfo, i);
                    String[] itemsArray = contactsMap.keySet().toArray(new String[0]);

                    // Set the adapter to the AutoCompleteTextView
                    ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(createFragment.requireContext(), android.R.layout.simple_list_item_1, itemsArray);
                    createFragment.nameInput.setAdapter(itemsAdapter);
                    // A threshold of 1 starts filtering suggestions after the first typed
                    // character.
                    createFragment.nameInput.setThreshold(1);
                }
            } else {
                // Permission not granted, show dialog to request permission
                androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(createFragment.requireContext());
                alertDialog.setTitle(R.string.gts);
                // Add a message view to the dialog
                TextView gMsg = new TextView(createFragment.requireContext());
                ViewStringHelper.applyTextViewSettings(gMsg, 20, 1, 17.0F, R.string.awnw);
                alertDialog.setView(gMsg);
                alertDialog.setPositiveButton(R.string.ops, new AppSettingsListener(createFragment));
                alertDialog.setNegativeButton(R.string.cancle, CancelDialogListener6.instance);
                Dialog aD3 = alertDialog.create();
                aD3.show();
                // Set after show(), so a tap outside the dialog does not close it.
                aD3.setCanceledOnTouchOutside(false);
            }
            // Show the dropdown with the list of contacts and handle item clicks
            createFragment.nameInput.showDropDown();
            createFragment.nameInput.setOnItemClickListener(new ContactPickListener(createFragment));
        }
    }
}
