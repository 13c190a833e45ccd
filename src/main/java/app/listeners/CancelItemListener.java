/*
 * Dialog button handler that cancels the dialog and then toggles the selection of one audio list
 * item through its adapter.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelItemListener implements DialogInterface.OnClickListener {
    public final AudioAdapter adapter;
    public final int position;
    public final AudioAdapter.AudioViewHolder holder;

    public CancelItemListener(AudioAdapter adapter, int position,
                              AudioAdapter.AudioViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        dialog.cancel();
        // The position was fixed when the listener was made, so it names that earlier index.
        adapter.toggleSelection(position, holder);
    }
}
