/*
 * Builds the suggestions for the payment screen's name field. Saved party names from the
 * Tally/Party folder in app storage come first, then each phone contact as its name and number on
 * two lines. The combined entries become the keys of host.itemPrices, each mapped to its list
 * index, and those keys feed the field's dropdown adapter.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.widget.ArrayAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class ContactsLoader implements Runnable {
    public final PaymentFragment host;

    public ContactsLoader(PaymentFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        Cursor phoneCursor = host.requireContext().getContentResolver()
                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        List<String> contactInfos = new ArrayList<>();
        File partyDir = new File(host.requireContext().getFilesDir(), "Tally/Party");
        if (partyDir.exists()) {
            host.names = partyDir.list();
            // File.list returns null when the folder cannot be read, and this check throws at that
            // point.
            Objects.requireNonNull(host.names);
            contactInfos.addAll(Arrays.asList(host.names)
                    .subList(0, host.names.length));
        }
        while (phoneCursor.moveToNext()) {
            @SuppressLint("Range") String contactName = phoneCursor
                    .getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            @SuppressLint("Range") String contactInfo = contactName + "\n" + phoneCursor.getString(
                    phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
            contactInfos.add(contactInfo);
        }
        phoneCursor.close();
        // Duplicate entries collapse into one key that holds the last index, and because a HashMap
        // has no set order, suggestions do not follow list order.
        host.itemPrices = new HashMap<>();
        for (int i = 0; i < contactInfos.size(); i++) {
            host.itemPrices.put(contactInfos.get(i), i);
            String[] items = host.itemPrices.keySet().toArray(new String[0]);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(host.requireContext(), android.R.layout.simple_list_item_1, items);
            host.nameView.setAdapter(adapter);
            // With a threshold of 1, suggestions appear after the first typed character.
            host.nameView.setThreshold(1);
        }
    }
}
