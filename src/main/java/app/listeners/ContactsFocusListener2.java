/*
 * Reads each phone row as "name\nnumber", then adds the file names found in Tally/Party under the
 * app's files directory. All of these become keys in a fresh fragment.indexByName, mapped to their
 * position, and an adapter built from those keys backs partyNameInput. In both branches the
 * dropdown is shown and PartyItemClickListener2 is installed to handle the pick.
 */
package app.listeners;

import android.app.AlertDialog;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.util.ViewStringHelper;
import com.lorlaria.tallydose.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * On gaining focus, fills partyNameInput's suggestions with phone contacts and saved party file
 * names. Without the contacts permission, it shows a settings dialog instead.
 */
public final class ContactsFocusListener2 implements View.OnFocusChangeListener {
    public final RecordFragment fragment;

    public ContactsFocusListener2(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        RecordFragment fragment = this.fragment;

        Objects.requireNonNull(fragment);

        // Losing focus does nothing.
        if (hasFocus) {
            // Contacts are read only when the permission is granted
            boolean granted = androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.READ_CONTACTS") == android.content.pm.PackageManager.PERMISSION_GRANTED;

            if (granted) {
                Cursor cursor = fragment.requireContext().getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        null,
                        null,
                        null
                );
                List<String> contacts = new ArrayList<>();

                while (cursor.moveToNext()) {
                    // display_name and data1 are the name and number columns of the Phone table,
                    // so a contact with two numbers gives two entries.
                    String name = cursor.getString(cursor.getColumnIndex("display_name"));
                    String number = cursor.getString(cursor.getColumnIndex("data1"));
                    contacts.add(name + "\n" + number);
                }

                cursor.close();

                // If this folder is absent, only contacts are offered.
                File partyDir = new File(fragment.requireContext().getFilesDir(), "Tally/Party");
                if (partyDir.exists()) {
                    String[] files = partyDir.list();
                    // The raw file-name array is kept on the fragment as well as being merged into
                    // the suggestions.
                    fragment.permissions = files;
                    Objects.requireNonNull(files);
                    contacts.addAll(Arrays.asList(files).subList(0, files.length));
                }

                // Rebuilt on each focus so old suggestions are dropped; duplicate strings collapse
                // into one key that holds the last index, e.g. a party name that appears twice
                // becomes one suggestion.
                fragment.indexByName = new HashMap<>();

                // The adapter is rebuilt on each pass from the keys so far, and only the last one
                // stays set; its keys follow HashMap order, not the insertion order. With no
                // entries, no adapter is set.
                for (int i = 0; i < contacts.size(); i++) {
                    fragment.indexByName.put(contacts.get(i), i);
                    String[] keys = fragment.indexByName.keySet().toArray(new String[0]);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(
                            fragment.requireContext(),
                            android.R.layout.simple_list_item_1,
                            keys
                    );
                    fragment.partyNameInput.setAdapter(adapter);
                    // Threshold 1 shows suggestions after a single typed character.
                    fragment.partyNameInput.setThreshold(1);
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                builder.setTitle(R.string.gts);

                TextView textView = new TextView(fragment.requireContext());
                ViewStringHelper.applyTextViewSettings(textView, 20, 1, 17.0f, R.string.awnw);

                builder.setView(textView);
                builder.setPositiveButton(R.string.ops, new AppSettingsListener2(fragment));
                builder.setNegativeButton(R.string.cancle, DismissCancelClickListener.instance);

                AlertDialog dialog = builder.create();
                dialog.show();
                // Tapping outside does not close it; the buttons do.
                dialog.setCanceledOnTouchOutside(false);
            }

            // Runs even when permission is missing, so the dropdown opens with whatever adapter
            // was set earlier, if any.
            fragment.partyNameInput.showDropDown();
            fragment.partyNameInput.setOnItemClickListener(
                    new PartyItemClickListener2(fragment)
            );
        }
    }
}
