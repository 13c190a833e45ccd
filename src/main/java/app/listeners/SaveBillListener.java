/*
 * Saves one payment entry of a party as text files and closes the editing screen. The entry's
 * folder sits under the app's files directory and is built from partyName and folderName. Each
 * field has its own file: bill number, date, bill mode, formatted value, bill type and an optional
 * note. Every file is overwritten, not appended. After saving, a loaded interstitial ad is shown,
 * a toast confirms, and the activity finishes with a slide transition.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.Editing;
import com.lorlaria.tallydose.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

public final class SaveBillListener implements View.OnClickListener {
    public final Editing editor;

    public SaveBillListener(Editing editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        // An empty amount stops the save, and nothing is written.
        if (!editor.amountInput.getText().toString().isEmpty()) {
            try {
                // For partyName "Shop1" and folderName "3" this is Tally/Party/Shop1/Payment/3.
                // The folder is not created here, so if it is missing FileWriter throws and the
                // catch shows the error toast.
                File folder = new File(editor.getFilesDir(), "Tally/Party/" + editor.partyName + "/Payment/" + editor.folderName);
                File file = new File(folder, "Bill_num.txt");
                // Passing false to FileWriter replaces any earlier contents instead of adding to
                // them.
                BufferedWriter writer = new BufferedWriter(new FileWriter(file, false));
                writer.append(editor.billNoInput.getText());
                writer.close();
                file = new File(folder, "Date.txt");
                writer = new BufferedWriter(new FileWriter(file, false));
                writer.append(editor.dateInput.getText());
                writer.close();
                file = new File(folder, "Bill_Mode.txt");
                writer = new BufferedWriter(new FileWriter(file, false));
                writer.append(editor.paymentTypeInput.getText());
                writer.close();
                // Commas are stripped before parsing and added back when formatting: "1,234.5" is
                // stored as "1,234.50". Non-numeric text throws NumberFormatException, which the
                // catch below reports like a failed write.
                double v1 = Double.parseDouble(editor.amountInput.getText().toString().replaceAll(",", ""));
                String text = String.format(Locale.US, "%,.2f", v1);
                editor.amountInput.setText(text);
                file = new File(folder, "Bill_Value.txt");
                writer = new BufferedWriter(new FileWriter(file, false));
                writer.append(text);
                writer.close();
                // The amount box is emptied once its value is stored.
                editor.amountInput.setText("");
                file = new File(folder, "Bill_Type.txt");
                writer = new BufferedWriter(new FileWriter(file, false));
                writer.append(editor.paymentModeInput.getText());
                writer.close();
                // The note file is written only when a note was typed, so an earlier Bill_Note.txt
                // stays as it was when the note is left blank.
                if (!editor.noteInput.getText().toString().isEmpty()) {
                    file = new File(folder, "Bill_Note.txt");
                    writer = new BufferedWriter(new FileWriter(file, false));
                    writer.append(editor.noteInput.getText());
                    writer.close();
                    editor.noteInput.setText("");
                }
                // The ad is shown only if one has been loaded into the activity.
                com.google.android.gms.ads.interstitial.InterstitialAd ad = editor.interstitialAd;
                if (ad != null) {
                    ad.show(editor);
                }
                Toast.makeText(editor, R.string.ps, Toast.LENGTH_SHORT).show();
                editor.finish();
                editor.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            } catch (IOException | NumberFormatException e) {
                e.printStackTrace();
                Toast.makeText(editor, R.string.eoo, Toast.LENGTH_SHORT).show();
            }
        } else {
            editor.amountInput.setError("Enter Value First");
        }
        // This runs on every path, so if the amount box has focus the "Enter Value First" error
        // just set is cleared at once.
        if (editor.amountInput.hasFocus()) {
            editor.amountInput.setError(null);
        }
    }
}
