/*
 * Stores one stock item's fields as small text files in the bill form's pending directory, one
 * value per file, overwriting any earlier contents. The constructor supplies every value except
 * the current quantity, which is read from the form's opening balance field when the task runs.
 * The HSN and GST files are written only when the form's contactText is exactly pass. If a write
 * fails, the task deletes the directory's files and then the directory, and records the result in
 * the AtomicBoolean the caller passed in, which the caller can read afterwards.
 */
package app.listeners;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StockCreateTask implements Runnable {
    public final BillFragment form;
    public final String itemName;
    public final String reportingUnit;
    public final String unit;
    public final String alternateUnit;
    public final String unit1;
    public final String unit2;
    public final String rate;
    public final String quantity;
    public final String hsn;
    public final String gst;
    public final AtomicBoolean cleanupOk;
    @Override
    public final void run() {
        BillFragment form = this.form;
        String itemNameValue = this.itemName;
        String reportingUnitValue = this.reportingUnit;
        String unitValue = this.unit;
        String alternateUnitValue = this.alternateUnit;
        String unit1Value = this.unit1;
        String unit2Value = this.unit2;
        String rateValue = this.rate;
        String quantityValue = this.quantity;
        String hsnValue = this.hsn;
        String gstValue = this.gst;
        AtomicBoolean cleanup = this.cleanupOk;

        // The directory in form.pendingDir must already exist. If it does not, the first
        // FileWriter throws FileNotFoundException, which is an IOException, and because exists()
        // is then false the catch leaves everything as it is.
        Objects.requireNonNull(form);

        try {
            final File name = new File(form.pendingDir, "Item_Name.txt");
            // Passing false to FileWriter truncates the file, so running the task again for the
            // same directory replaces each value instead of adding to it.
            final BufferedWriter itemName = new BufferedWriter(new FileWriter(name, false));
            itemName.append(itemNameValue);
            itemName.close();

            final File runit = new File(form.pendingDir, "Reporting_unit.txt");
            final BufferedWriter reportingUnit = new BufferedWriter(new FileWriter(runit, false));
            reportingUnit.append(reportingUnitValue);
            reportingUnit.close();

            final File unit = new File(form.pendingDir, "Unit.txt");
            final BufferedWriter unit2 = new BufferedWriter(new FileWriter(unit, false));
            unit2.append(unitValue);
            unit2.close();

            final File aunit = new File(form.pendingDir, "Alternate_unit.txt");
            final BufferedWriter alternateUnit = new BufferedWriter(new FileWriter(aunit, false));
            alternateUnit.append(alternateUnitValue);
            alternateUnit.close();

            final File cfactor = new File(form.pendingDir, "Unit1.txt");
            final BufferedWriter unit12 = new BufferedWriter(new FileWriter(cfactor, false));
            unit12.append(unit1Value);
            unit12.close();

            final File cfactor2 = new File(form.pendingDir, "Unit2.txt");
            final BufferedWriter unit22 = new BufferedWriter(new FileWriter(cfactor2, false));
            unit22.append(unit2Value);
            unit22.close();

            final File rate = new File(form.pendingDir, "Rate.txt");
            final BufferedWriter rate2 = new BufferedWriter(new FileWriter(rate, false));
            rate2.append(rateValue);
            rate2.close();

            final File quantity = new File(form.pendingDir, "Quantity.txt");
            final BufferedWriter quantity2 = new BufferedWriter(new FileWriter(quantity, false));
            quantity2.append(quantityValue);
            quantity2.close();

            final File quantity3 = new File(form.pendingDir, "Cu_Quantity.txt");
            final BufferedWriter quantityQ = new BufferedWriter(new FileWriter(quantity3, false));
            // Unlike the other values, this one is read from the view at this point, so it holds
            // the field's text at run time, not at construction.
            quantityQ.append(form.openingBalanceField.getText());
            quantityQ.close();

            // The null check comes first, so a missing contactText skips the tax files instead of
            // throwing. For any value other than pass, Hsn.txt and Gst.txt are not written.
            if (form.contactText != null && form.contactText.equals("pass")) {
                final File hsn = new File(form.pendingDir, "Hsn.txt");
                final BufferedWriter hsn2 = new BufferedWriter(new FileWriter(hsn, false));
                hsn2.append(hsnValue);
                hsn2.close();

                final File gst = new File(form.pendingDir, "Gst.txt");
                final BufferedWriter gst2 = new BufferedWriter(new FileWriter(gst, false));
                gst2.append(gstValue);
                gst2.close();
            }
        } catch (IOException ignored) {
            // Remove the partially written stock directory
            if (form.pendingDir.exists()) {
                // File.delete removes a directory only when it is empty, so the children go first.
                // For example, if opening Rate.txt fails, the six files written before it are
                // removed, and then the directory.
                final String[] strings = form.pendingDir.list();
                if (strings != null && !Arrays.toString(strings).isEmpty()) {
                    for (final String child : strings) {
                        cleanup.set(new File(form.pendingDir, child).delete());
                    }
                    if (cleanup.get()) {
                        // The directory delete runs only when the flag reads true after the loop,
                        // and its result becomes the final value the caller sees.
                        cleanup.set(form.pendingDir.delete());
                    }
                }
            }
        }


    }

    public StockCreateTask(BillFragment form, String itemName, String reportingUnit, String unit, String alternateUnit, String unit1, String unit2, String rate, String quantity, String hsn, String gst, AtomicBoolean cleanupOk) {
        this.form = form;
        this.itemName = itemName;
        this.reportingUnit = reportingUnit;
        this.unit = unit;
        this.alternateUnit = alternateUnit;
        this.unit1 = unit1;
        this.unit2 = unit2;
        this.rate = rate;
        this.quantity = quantity;
        this.hsn = hsn;
        this.gst = gst;
        this.cleanupOk = cleanupOk;
    }
}
