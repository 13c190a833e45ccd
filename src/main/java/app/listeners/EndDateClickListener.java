/*
 * Click handler that opens FinalView's date picker for the end of the filter range.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.FinalView;

/**
 * Passes the "ed" tag to FinalView.showDatePicker. The clicked view is ignored.
 */
public final class EndDateClickListener implements View.OnClickListener {
    public final FinalView view;

    public EndDateClickListener(FinalView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The parameter shadows the field, so this.view is needed to reach FinalView.
        this.view.showDatePicker("ed");
    }
}
