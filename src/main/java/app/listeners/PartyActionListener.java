/*
 * On a click, asks the host RecordFragment to launch its video intent with the code "102".
 */
package app.listeners;

import android.view.View;

public final class PartyActionListener implements View.OnClickListener {
    public final RecordFragment host;

    public PartyActionListener(RecordFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.launchVideoIntent("102");
    }
}
