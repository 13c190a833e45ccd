/*
 * Fills the bill form's party field with suggestions when it gains focus. If the contacts
 * permission needs a rationale, only a dialog leading to the app settings is shown. Otherwise it
 * lists the folder names under Tally/Party, adds one "Name\nNumber" line per phone row from the
 * contacts provider, attaches them as an adapter and opens the drop-down. Picking an entry is
 * handled by StockNameSelectListener.
 */
package app.listeners;

import android.Manifest;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.lorlaria.tallydose.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * On focus of the party field: offers the saved parties (Tally/Party) and the phone contacts
 * ("Name\nNumber"), or asks to open the app settings when the contacts permission needs a reason.
 */
public final class LoadContactsRunnable implements Runnable {
    public final BillFragment form;
    public final boolean hasFocus;

    public LoadContactsRunnable(BillFragment form, boolean hasFocus) {
        this.form = form;
        this.hasFocus = hasFocus;
    }

    @Override
    public final void run() {
        // Returns early on focus loss or when the fragment is not attached, since requireContext
        // would throw once it is detached.
        if (!hasFocus || !form.isAdded()) return;
        // When a rationale is due no list is built; the positive button hands over to
        // AppSettingsClickListener.
        if (form.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(form.requireContext());
            builder.setTitle(R.string.gts);
            builder.setMessage(R.string.awnw);
            builder.setPositiveButton(R.string.ok, new AppSettingsClickListener(form));
            builder.setNegativeButton(R.string.cancle, null);
            builder.create().show();
            return;
        }
        // list() gives null when the folder is missing, so an empty array is used and the
        // drop-down can still show contacts.
        String[] parties = new File(form.requireContext().getFilesDir(), "Tally/Party").list();
        form.itemNames = parties == null ? new String[0] : parties;
        // Copied into an ArrayList because Arrays.asList is fixed-size and the contact lines are
        // appended below.
        List<String> names = new ArrayList<>(Arrays.asList(form.itemNames));
        Cursor cursor = null;
        try {
            // A SecurityException, as when the permission is not granted, leaves cursor null, so
            // only the saved parties are offered.
            cursor = form.requireContext().getContentResolver().query(Phone.CONTENT_URI, null, null, null, null);
        } catch (SecurityException ignored) {
        }
        if (cursor != null) {
            // Phone rows are per number, so a contact with two numbers appears twice, once with
            // each number.
            while (cursor.moveToNext())
                names.add(cursor.getString(cursor.getColumnIndexOrThrow(Phone.DISPLAY_NAME)) + "\n"
                        + cursor.getString(cursor.getColumnIndexOrThrow(Phone.NUMBER)));
            cursor.close();
        }
        form.partyField.setAdapter(new ArrayAdapter<>(form.requireContext(), android.R.layout.simple_list_item_1, names));
        // A threshold of 1 starts filtering after one typed character, while showDropDown opens
        // the full list right away.
        form.partyField.setThreshold(1);
        form.partyField.setOnItemClickListener(new StockNameSelectListener(form));
        form.partyField.showDropDown();
    }
}
