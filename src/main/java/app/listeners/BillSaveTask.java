/*
 * Writes one payment record for a party as a folder of text files under
 * Tally/Party/<party>/Payment/ in internal storage. The folder is named Pay plus a yyyyMMdd_HHmmss
 * stamp and the fragment's billStart sequence. The task first advances the Pay_Bill_No counter
 * file, then creates the folder and writes the number, date, mode, amount, type and note files. It
 * then posts a save animation and, three seconds later, ClearImageRunnable2 to the main looper. An
 * IOException leads to removal of a partly written folder and clears the shared saveSucceeded
 * flag.
 */
package app.listeners;

import app.util.ViewStringHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BillSaveTask implements Runnable {
    public final PaymentFragment activity;
    public final String partyName;
    public final String billNo;
    public final String billDate;
    public final String billMode;
    public final String billAmount;
    public final String billType;
    public final String billNote;
    /**
     * Shared with the caller; run only ever sets it to false, and only after a failed folder has
     * been fully deleted.
     */
    public final AtomicBoolean saveSucceeded;

    @Override
    public final void run() {
        PaymentFragment fragment = activity;
        String partyNameValue = partyName;
        String billNoValue = billNo;
        String billDateValue = billDate;
        String billModeValue = billMode;
        String billAmountValue = billAmount;
        String billTypeValue = billType;
        String billNoteValue = billNote;
        AtomicBoolean partySaved = saveSucceeded;

        Objects.requireNonNull(fragment);
        // Only the existence of this folder is checked below; when it is missing, the counter is
        // not advanced and no error is raised.
        File billNoFile = new File(fragment.requireContext().getFilesDir(),
                "Tally/Pay_Bill_No");
        Locale locale = Locale.US;
        String timestamp = ViewStringHelper.formatNow(
                new SimpleDateFormat("yyyyMMdd_HHmmss", locale));
        // The first candidate folder name ends with fragment.billStart, appended through
        // appendIntAndString.
        File billFile = new File(fragment.requireContext().getFilesDir(),
                ViewStringHelper.appendIntAndString(
                        new StringBuilder()
                                .append("Tally/Party/")
                                .append(partyNameValue)
                                .append("/Payment/Pay")
                                .append(timestamp),
                        fragment.billStart, ""
                ));

        try {
            boolean fileCreated;

            // Advance the bill-number counter.
            if (billNoFile.exists()) {
                File counterFile = new File(billNoFile, "Bill_num.txt");
                BufferedWriter counterWriter = new BufferedWriter(new FileWriter(counterFile, false));
                // The stored value is fragment.billNo plus one, not the billNo string given to
                // this task; for example, a billNo of 41 writes "42".
                counterWriter.append(String.valueOf(fragment.billNo + 1L));
                counterWriter.close();
            }

            // If the computed folder already exists, bump the sequence once.
            if (billFile.exists()) {
                fragment.billStart++;
                billFile = new File(fragment.requireContext().getFilesDir(),
                        "Tally/Party/" + partyNameValue + "/Payment/Pay" + timestamp + fragment.billStart);
            }

            fileCreated = billFile.exists();
            if (!fileCreated) {
                fileCreated = billFile.mkdirs();
            }
            // If mkdirs fails, no file is written, nothing is posted and saveSucceeded is left
            // unchanged.
            if (fileCreated) {
                // Bill_num.txt
                File billNoTxt = new File(billFile, "Bill_num.txt");
                BufferedWriter numWriter = new BufferedWriter(new FileWriter(billNoTxt, false));
                numWriter.append(billNoValue);
                numWriter.close();

                // Date.txt
                File dateTxt = new File(billFile, "Date.txt");
                BufferedWriter dateWriter = new BufferedWriter(new FileWriter(dateTxt, false));
                dateWriter.append(billDateValue);
                dateWriter.close();

                // Bill_Mode.txt
                File modeTxt = new File(billFile, "Bill_Mode.txt");
                BufferedWriter modeWriter = new BufferedWriter(new FileWriter(modeTxt, false));
                modeWriter.append(billModeValue);
                modeWriter.close();

                // Bill_Value.txt, stored with thousands separators and two decimals.
                String formattedAmount = String.format(Locale.US, "%,.2f",
                        Double.parseDouble(billAmountValue.replace(",", "")));
                // parseDouble throws NumberFormatException on an empty or non-numeric amount. That
                // exception is not caught by the IOException handler, and the earlier files stay
                // written. "1234.5" is stored as "1,234.50".
                File valueTxt = new File(billFile, "Bill_Value.txt");
                BufferedWriter valueWriter = new BufferedWriter(new FileWriter(valueTxt, false));
                valueWriter.append(formattedAmount);
                valueWriter.close();

                // Bill_Type.txt
                File typeTxt = new File(billFile, "Bill_Type.txt");
                BufferedWriter typeWriter = new BufferedWriter(new FileWriter(typeTxt, false));
                typeWriter.append(billTypeValue);
                typeWriter.close();

                // Bill_Note.txt
                File noteTxt = new File(billFile, "Bill_Note.txt");
                BufferedWriter noteWriter = new BufferedWriter(new FileWriter(noteTxt, false));
                noteWriter.append(billNoteValue);
                noteWriter.close();

                // UI feedback, then the delayed follow-up.
                android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
                mainHandler.post(new ShowSaveAnimationRunnable(fragment));
                mainHandler.postDelayed(new ClearImageRunnable2(fragment), 3000L);
            }
        } catch (IOException e) {
            // Best-effort cleanup — if a half-written payment dir exists, delete every child then the dir.
            if (billFile.exists()) {
                String[] children = billFile.list();
                if (children != null) {
                    // cleaned reflects only the last child's deletion result. If the folder has no
                    // children, cleaned stays false, so the folder is kept and the flag is not
                    // touched.
                    boolean cleaned = false;
                    for (int i = 0, n = children.length; i < n; i++) {
                        cleaned = ViewStringHelper.deleteChildFile(billFile, children[i]);
                    }
                    if (cleaned && billFile.delete()) {
                        partySaved.set(false);
                    }
                }
            }
        }
    }

    public BillSaveTask(PaymentFragment fragment, String partyName, String billNo, String billDate,
                        String billMode, String billAmount, String billType, String billNote,
                        AtomicBoolean saveSucceeded) {
        this.activity = fragment;
        this.partyName = partyName;
        this.billNo = billNo;
        this.billDate = billDate;
        this.billMode = billMode;
        this.billAmount = billAmount;
        this.billType = billType;
        this.billNote = billNote;
        this.saveSucceeded = saveSucceeded;
    }
}
