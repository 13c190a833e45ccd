/*
 * Click handler that closes the FinalView activity and replaces the default exit animation with
 * the given pair of transition resources, applied right after finish().
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.FinalView;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final FinalView activity;

    @Override
    public final void onClick(View view) {
        FinalView finalView = this.activity;
        finalView.finish();
        finalView.overridePendingTransition(17432576, 17432577);
    }

    public CloseActivityClickListener(FinalView finalView) {
        this.activity = finalView;
    }
}
