/*
 * Narrows the visible list in FinalView to the days between its chosen start and end dates. A
 * click first rebuilds startDates as one Date per day of the range, then parses each item's date
 * string of the shown list and collects those equal to one of those days into filterDates. If any
 * match, the list is emptied and refilled through the view's load method while filterDates still
 * holds the matches, and filterDates is cleared afterwards. Only one list is handled per click,
 * and both dates must be set beforehand or only a toast appears.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.FinalView;
import com.lorlaria.tallydose.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Filters whichever list is visible to the chosen date range. Lists are checked in this order:
 * records, images, videos, audio, notes.
 */
public final class DateFilterListener implements DialogInterface.OnClickListener {
    public final FinalView view;

    public DateFilterListener(FinalView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // The format is lenient by default, so an out-of-range value such as "32/01/2024" rolls
        // over into the next month instead of failing.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        // Both bounds are required; the day list and the filter state are left untouched when
        // either is missing.
        if (view.startDate == null || view.endDate == null) {
            Toast.makeText(view, R.string.nrffd, Toast.LENGTH_SHORT).show();
            return;
        }
        // Emptied first so days from an earlier range cannot match this time.
        view.startDates.clear();
        // Example: start 1 Mar at 00:00 and end 3 Mar at 00:00 give three days, 1, 2 and 3 Mar. An
        // end before the start gives no days, so nothing matches and the toast is shown.
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(view.startDate);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(view.endDate);
        // Adds every day from startDate through endDate inclusive, each with startDate's time of
        // day.
        while (!startCal.after(endCal)) {
            view.startDates.add(startCal.getTime());
            startCal.add(Calendar.DATE, 1);
        }

        if (view.recordList.getVisibility() == View.VISIBLE) {

            for (int z = 0; z < view.entries.size(); z++) {

                // A parse failure leaves date null, and equals(null) is false, so that entry is
                // skipped rather than matched.
                Date date = null;
                try {
                    // The "dd/MM/yyyy" pattern also accepts unpadded day and month. Parsed dates
                    // fall at midnight in the default time zone.
                    date = sdf.parse(view.entries.get(z).date);
                } catch (ParseException ex) {
                    // Only the record list toasts on a bad date; the other lists print the stack
                    // trace and go on.
                    Toast.makeText(view, "Parsing Error", Toast.LENGTH_SHORT).show();
                }

                // The days are distinct, so each entry adds at most one date to filterDates.
                for (int y = 0; y < view.startDates.size(); y++) {

                    // Date.equals compares exact instants, so a match needs the same time of day
                    // as well as the same day.
                    if (view.startDates.get(y).equals(date)) {
                        view.filterDates.add(date);
                    }

                }

            }

            // The reload runs only if at least one entry falls in range; otherwise the current
            // data stays and a toast is shown.
            if (view.filterDates.size() > 0) {

                // The sale and purchase lists, totals and balance views are reset before the
                // reload, so calculateBalance does not add to old figures.
                view.saleAmounts.clear();
                view.purchaseAmounts.clear();
                view.openingCreditView.setText("");
                view.openingDebitView.setText("");
                view.finalCreditView.setText("");
                view.finalDebitView.setText("");
                view.totalSales = 0;
                view.totalPurchases = 0;
                view.creditBalanceText = null;
                view.debitBalanceText = null;
                view.creditView.setText("");
                view.debitView.setText("");
                view.entries.clear();
                // Payments are loaded before invoices, and the balance is worked out only after
                // both.
                view.loadPayments();
                view.loadInvoices();
                view.calculateBalance();
                view.entryAdapter.notifyDataSetChanged();
                // filterDates is cleared only after the reload and the adapter update.
                view.filterDates.clear();
            } else {
                Toast.makeText(view, R.string.nrffd, Toast.LENGTH_SHORT).show();
            }

        } else if (view.imageList.getVisibility() == View.VISIBLE) {
            // Same matching as for records, over photo dates.
            for (int z = 0; z < view.photos.size(); z++) {

                Date date = null;
                try {
                    date = sdf.parse(view.photos.get(z).date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                for (int y = 0; y < view.startDates.size(); y++) {

                    if (view.startDates.get(y).equals(date)) {
                        view.filterDates.add(date);
                    }

                }

            }
            if (view.filterDates.size() > 0) {
                // Emptied before loadImages and then the adapter is told of the change, so the
                // view shows only what the reload puts back.
                view.photos.clear();
                view.loadImages();
                view.photoAdapter.notifyDataSetChanged();
                view.filterDates.clear();
            } else {
                Toast.makeText(view, R.string.nrffd, Toast.LENGTH_SHORT).show();
            }

        } else if (view.videoList.getVisibility() == View.VISIBLE) {
            for (int z = 0; z < view.videoItems.size(); z++) {
                Date date = null;
                try {
                    date = sdf.parse(view.videoItems.get(z).date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                for (int y = 0; y < view.startDates.size(); y++) {

                    if (view.startDates.get(y).equals(date)) {
                        view.filterDates.add(date);
                    }

                }
            }
            if (view.filterDates.size() > 0) {
                // Video items are emptied, reloaded and shown in the same order as the photos.
                view.videoItems.clear();
                view.loadVideos();
                view.videoAdapter.notifyDataSetChanged();
                view.filterDates.clear();
            } else {
                Toast.makeText(view, R.string.nrffd, Toast.LENGTH_SHORT).show();
            }

        } else if (view.audioSheetLayout.getVisibility() == View.VISIBLE) {
            // Matches audio item dates while the audio sheet, rather than a list, is visible.
            for (int z = 0; z < view.audioItems.size(); z++) {
                Date date = null;
                try {
                    date = sdf.parse(view.audioItems.get(z).date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                for (int y = 0; y < view.startDates.size(); y++) {

                    if (view.startDates.get(y).equals(date)) {
                        view.filterDates.add(date);
                    }

                }
            }
            if (view.filterDates.size() > 0) {
                view.audioItems.clear();
                view.loadAudioFiles();
                view.audioAdapter.notifyDataSetChanged();
                view.filterDates.clear();
            } else {
                Toast.makeText(view, R.string.nrffd, Toast.LENGTH_SHORT).show();
            }

        } else if (view.noteList.getVisibility() == View.VISIBLE) {
            for (int z = 0; z < view.notes.size(); z++) {
                Date date = null;
                try {
                    // Notes are matched by displayDate, not by a date field.
                    date = sdf.parse(view.notes.get(z).displayDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                for (int y = 0; y < view.startDates.size(); y++) {

                    if (view.startDates.get(y).equals(date)) {
                        view.filterDates.add(date);
                    }

                }
            }
            if (view.filterDates.size() > 0) {
                // filterDates is cleared only after loadNotes and the adapter update, as with the
                // other lists.
                view.notes.clear();
                view.loadNotes();
                view.noteAdapter.notifyDataSetChanged();
                view.filterDates.clear();
            } else {
                Toast.makeText(view, R.string.nrffd, Toast.LENGTH_SHORT).show();
            }

        }
    }
}
