package app.listeners;

import android.view.View;
import android.widget.AdapterView;

public final class StockNameSelectListener implements AdapterView.OnItemClickListener {
    public final BillFragment stockForm;

    public StockNameSelectListener(BillFragment stockForm) {
        this.stockForm = stockForm;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        BillFragment f = stockForm;
        f.savedText = (String) parent.getItemAtPosition(position);

        // Text equal to a known name marks the party as selected; null itemNames skips this check.
        if (f.itemNames != null) {
            for (String name : f.itemNames) {
                if (f.savedText.equals(name)) {
                    f.partySelected = true;
                    break;
                }
            }
        }

        // Unmatched text splits where a non-digit is followed by a digit, e.g. "Shop 42" into
        // "Shop " and "42"; text without such a digit has no second part. Only two parts are used.
        if (f.partySelected == false) {
            // split where non-digits are followed by digits
            String[] parts = f.savedText.split("(?<=\\D)(?=\\d)");
            f.previousItem = parts[0];
            f.partyAddress = parts.length > 1 ? parts[1] : "";
            f.partyField.setText(parts[0].trim());
            f.scheduleRefresh();
        }

        // Only when no name matches does this end with the error, since a match breaks out and the
        // error is cleared below.
        if (!f.partyField.hasFocus() && f.partyField.getText() != null && f.itemNames != null) {
            for (String name : f.itemNames) {
                if (f.savedText != null) {
                    if (f.savedText.equals(name)) {
                        f.partySelected = true;
                        break;
                    } else {
                        f.partyField.setError("Invalid Name");
                        f.partySelected = false;
                    }
                }
            }

            if (f.partySelected == true) {
                f.partyField.setError(null);
            }
        }
    }
}
