/*
 * Forwards a click to FinalView.showDatePicker with the key "sd"; it keeps no state beyond the
 * FinalView.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.FinalView;

public final class SdClickListener implements View.OnClickListener {
    public final FinalView finalView;

    @Override
    public final void onClick(View view) {
        this.finalView.showDatePicker("sd");
    }

    public SdClickListener(FinalView finalView) {
        this.finalView = finalView;
    }
}
