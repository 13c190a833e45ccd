/*
 * Asks RecordFragment to launch its image intent with the fixed code "102" when the view is
 * clicked.
 */
package app.listeners;

import android.view.View;

public final class SendCodeListener implements View.OnClickListener {
    public final RecordFragment owner;

    public SendCodeListener(RecordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.launchImageIntent("102");
    }

}
