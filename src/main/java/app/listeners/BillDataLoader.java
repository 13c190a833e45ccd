/*
 * Reads a saved bill's text files from the editor's invoiceDir back into the Bill_Editing screen,
 * and reports through the shared AtomicBoolean whether the load finished. The four column files
 * (item names, quantities, rates, values) must all exist. Each of their lines is joined with "-"
 * into a flat field on the editor, and with blank lines into a display string. The note, round-off
 * and GST files are optional and fill their fields and views only when present. The flag becomes
 * true only after the item is added; any IOException sets it false.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Bill_Editing;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BillDataLoader implements Runnable {
    public final Bill_Editing target;
    /**
     * Written once at the end of run(): true after the item is added to items, false on
     * IOException.
     */
    public final AtomicBoolean success;

    public BillDataLoader(Bill_Editing target, AtomicBoolean success) {
        this.target = target;
        this.success = success;
    }

    @Override
    public final void run() {
        Bill_Editing editing = target;
        AtomicBoolean flag = success;
        // A null editor fails here, before any file is opened.
        Objects.requireNonNull(editing);
        try {
            // Item_name.txt is required: if it is missing, FileReader throws
            // FileNotFoundException, an IOException, so control jumps straight to the catch.
            File itemNameFile = new File(editing.invoiceDir, "Item_name.txt");
            BufferedReader reader = new BufferedReader(new FileReader(itemNameFile));
            StringBuilder itemNameBuilder = new StringBuilder();
            String line;
            StringBuilder itemNameFormatted = new StringBuilder();

            // Each line is used two ways: the lines "Pen" and "Ink" give "Pen-Ink-" with a
            // trailing dash for the field, and "Pen", blank line, "Ink", blank line for display.
            while ((line = reader.readLine()) != null) {
                itemNameBuilder.append(line).append("-");
                itemNameFormatted.append(line).append("\n\n");
            }
            reader.close();
            editing.folderName = String.valueOf(itemNameBuilder);

            // Quantity, rate and value follow the same pattern and are equally required; a failure
            // partway leaves fields already assigned, such as folderName, set on the editor.
            File quantityFile = new File(editing.invoiceDir, "Quantity.txt");
            BufferedReader quantityReader = new BufferedReader(new FileReader(quantityFile));
            StringBuilder quantityBuilder = new StringBuilder();
            StringBuilder quantityFormatted = new StringBuilder();

            while ((line = quantityReader.readLine()) != null) {
                quantityBuilder.append(line).append("-");
                quantityFormatted.append(line).append("\n\n");
            }
            quantityReader.close();
            editing.quantities = String.valueOf(quantityBuilder);

            File rateFile = new File(editing.invoiceDir, "Rate.txt");
            BufferedReader rateReader = new BufferedReader(new FileReader(rateFile));
            StringBuilder rateBuilder = new StringBuilder();
            StringBuilder rateFormatted = new StringBuilder();

            while ((line = rateReader.readLine()) != null) {
                rateBuilder.append(line).append("-");
                rateFormatted.append(line).append("\n\n");
            }
            rateReader.close();
            editing.rates = String.valueOf(rateBuilder);

            File valueFile = new File(editing.invoiceDir, "Value.txt");
            BufferedReader valueReader = new BufferedReader(new FileReader(valueFile));
            StringBuilder valueBuilder = new StringBuilder();
            StringBuilder valueFormatted = new StringBuilder();

            while ((line = valueReader.readLine()) != null) {
                valueBuilder.append(line).append("-");
                valueFormatted.append(line).append("\n\n");
            }
            valueReader.close();
            editing.totalValues = String.valueOf(valueBuilder);

            // The note's lines are joined with no separator, so line breaks in the saved note do
            // not reach the text view.
            File billNoteFile = new File(editing.invoiceDir, "Bill_Note.txt");
            if (billNoteFile.exists()) {
                BufferedReader noteReader = new BufferedReader(new FileReader(billNoteFile));
                StringBuilder noteBuilder = new StringBuilder();

                while ((line = noteReader.readLine()) != null) {
                    noteBuilder.append(line);
                }
                noteReader.close();
                editing.text.setText(noteBuilder);
            }

            // When present, this file turns the round-off UI on: the switch is checked, both views
            // are shown and roundOffApplied is set.
            File roundOffFile = new File(editing.invoiceDir, "Round_Off.txt");
            if (roundOffFile.exists()) {
                BufferedReader roundOffReader = new BufferedReader(new FileReader(roundOffFile));
                StringBuilder roundOffBuilder = new StringBuilder();

                while ((line = roundOffReader.readLine()) != null) {
                    roundOffBuilder.append(line);
                }
                roundOffReader.close();
                // The joined text must parse as a float; a non-numeric value throws
                // NumberFormatException, which is not an IOException, so run() exits without
                // setting the flag.
                editing.roundOff = Float.parseFloat(roundOffBuilder.toString());
                editing.reverseChargeSwitch.setChecked(true);
                editing.switchLabelView.setVisibility(View.VISIBLE);
                editing.extraTextView.setVisibility(View.VISIBLE);

                // Two decimals in US format, so 2.5 is shown as "2.50".
                String formattedRoundOff = String.format(Locale.US, "%.2f", editing.roundOff);
                editing.extraTextView.setText(formattedRoundOff);
                editing.roundOffApplied = true;
            }

            File gstFile = new File(editing.invoiceDir, "GST.txt");
            if (gstFile.exists()) {
                BufferedReader gstReader = new BufferedReader(new FileReader(gstFile));
                StringBuilder gstBuilder = new StringBuilder();

                while ((line = gstReader.readLine()) != null) {
                    gstBuilder.append(line);
                }
                gstReader.close();
                editing.taxType = gstBuilder.toString();

                // GST_value.txt is read only when GST.txt exists, and is then required like the
                // column files.
                File gstValueFile = new File(editing.invoiceDir, "GST_value.txt");
                BufferedReader gstValueReader = new BufferedReader(new FileReader(gstValueFile));
                StringBuilder gstValueBuilder = new StringBuilder();

                while ((line = gstValueReader.readLine()) != null) {
                    gstValueBuilder.append(line);
                }
                gstValueReader.close();
                editing.taxPercent = String.valueOf(gstValueBuilder);

                // Only the exact strings "CGST" and "IGST" copy the type into partyTaxId and the
                // percent into partyContact; any other type leaves both unchanged.
                if (editing.taxType.equals("CGST")) {
                    editing.partyTaxId = "CGST";
                    editing.partyContact = gstValueBuilder.toString();
                } else if (editing.taxType.equals("IGST")) {
                    editing.partyTaxId = "IGST";
                    editing.partyContact = gstValueBuilder.toString();
                }
            }

            // The four display strings form a single BillItemData, so the whole bill becomes one
            // entry in items rather than one entry per line.
            BillItemData billItemData = new BillItemData(itemNameFormatted.toString(), quantityFormatted.toString(), rateFormatted.toString(), valueFormatted.toString());
            editing.items.add(billItemData);
            flag.set(true);
        } catch (IOException e) {
            flag.set(false);
        }
    }
}
